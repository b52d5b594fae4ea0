package com.dordelio.teaworm.library.pinyin;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A-Z sorting and search of names rest on the full lower-case pinyin, "#" for a blank name. */
public class PinyinHelperTest {

    @Test
    public void namesBecomeLowerCasePinyin() {
        PinyinHelper helper = PinyinHelper.getInstance();
        assertEquals("zhangsan", helper.pinyin4j("张三", "#"));
        // 重 has more than one reading; the city name needs chong.
        assertEquals("chongqing", helper.pinyin4j("重庆", "#"));
        assertEquals("tommao", helper.pinyin4j("Tom猫", "#"));
        // An empty name gives back the fallback passed in.
        assertEquals("#", helper.pinyin4j("", "#"));
    }
}
