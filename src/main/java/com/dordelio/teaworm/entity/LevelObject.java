/*
 * Read-only pair of a user level and its experience value, both kept as strings.
 */
package com.dordelio.teaworm.entity;

/**
 * 用户等级。
 */
public class LevelObject {

    private String level;
    private String experValue; // 经验值

    public String getLevel() {
        return level;
    }

    public String getExperValue() {
        return experValue;
    }
}
