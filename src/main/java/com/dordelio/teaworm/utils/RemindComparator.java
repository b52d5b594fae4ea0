/*
 * Orders RemindObjects by sort-letter string, with "#" after every other key (so "B" < "Z" < "#").
 * compareTo is case-sensitive, so "a" sorts after "Z"; a null key can throw.
 */
package com.dordelio.teaworm.utils;

import com.dordelio.teaworm.entity.RemindObject;

import java.util.Comparator;

/**
 * 按首字母 A-Z 排序，“#”排在最后
 */
public class RemindComparator implements Comparator<RemindObject> {

    @Override
    public int compare(RemindObject lhs, RemindObject rhs) {
        String key1 = lhs.getSortLetters();
        String key2 = rhs.getSortLetters();
        if (key1.equals(key2)) {
            return 0;
        } else if (key1.equals("#")) {
            return 1;
        } else if (key2.equals("#")) {
            return -1;
        }
        return key1.compareTo(key2);
    }
}
