/*
 * A single callback that hands the post-publishing screen its location history list.
 */
package com.dordelio.teaworm.view;

import com.dordelio.teaworm.entity.LocationHistoryObject;

import java.util.ArrayList;

/**
 * 发布荟言
 * 接口
 */
public interface IaddTalkView extends BaseUIView {
    void showHistory(ArrayList<LocationHistoryObject> data);
}
