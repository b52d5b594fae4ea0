/*
 * Converts Chinese text to lowercase pinyin without tones through the pinyin4j library. It uses
 * one lazily created shared instance, whose output format is set once in the constructor.
 */
package com.dordelio.teaworm.library.pinyin;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音（基于 pinyin4j），用于按首字母 A-Z 排序和搜索
 */
public class PinyinHelper {

    private static PinyinHelper instance;
    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private PinyinHelper() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // ü is written as v, so lü comes out as lv.
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized PinyinHelper getInstance() {
        if (instance == null) {
            instance = new PinyinHelper();
        }
        return instance;
    }

    /**
     * 把字符串中的汉字转成小写无声调拼音（其他字符保留并转小写），如“张三” -> “zhangsan”
     *
     * @param text         原字符串
     * @param defaultValue 为空或无法转换时返回的值
     */
    public String pinyin4j(String text, String defaultValue) {
        // Text made only of whitespace also returns defaultValue.
        if (text == null || text.trim().length() == 0) {
            return defaultValue;
        }
        try {
            // The empty separator joins syllables directly; kept letters are lowered by
            // toLowerCase, so "A张" gives "azhang".
            String pinyin = net.sourceforge.pinyin4j.PinyinHelper.toHanYuPinyinString(text.trim(), format, "", true);
            return pinyin.length() == 0 ? defaultValue : pinyin.toLowerCase();
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return defaultValue;
        }
    }
}
