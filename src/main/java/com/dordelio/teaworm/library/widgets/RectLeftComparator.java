/*
 * Orders Rect objects by left edge, ascending, for use when sorting rectangles belonging to a
 * MixtureTextView.
 */
package com.dordelio.teaworm.library.widgets;

import android.graphics.Rect;

import java.util.Comparator;

class RectLeftComparator implements Comparator{
	final MixtureTextView mixtureView;
        RectLeftComparator(MixtureTextView view){
        	   mixtureView = view;
        }
        @Override
        public int compare(Object o1, Object o2) {
        	// Both arguments must be Rect, otherwise the casts throw ClassCastException.
        	return compareLeft((Rect)o1, (Rect)o2);
        }
        public int compareLeft(Rect fromRect, Rect toRect) {
        		// Equal left edges return -1, so the result is never 0.
        		if(fromRect.left>toRect.left){
        			return 1;
        		}else{
        			return -1;
        		}
        }
    }
