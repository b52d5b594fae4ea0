/*
 * Click handler for one grade level of a GradeView: it reports the clicked level, then stores it
 * on the view and redraws the grade.
 */
package com.dordelio.teaworm.library.widgets;

import android.view.View;

class GradeLevelClickListener implements View.OnClickListener {
	final int level;
	final GradeView gradeView;

	GradeLevelClickListener(GradeView gradeView, int level) {
		this.level = level;
		this.gradeView = gradeView;
	}

	@Override
	public void onClick(View v) {
		if (gradeView.changeListener != null) {
			// The callback is skipped while the view's level is still -1, but the level is still
			// stored below.
			if (gradeView.level != -1) {
				gradeView.changeListener.onViewChange(level);
			}
		}
		gradeView.level = level;
		gradeView.setGradeLevel();
	}

}
