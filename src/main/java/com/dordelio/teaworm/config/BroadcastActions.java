/*
 * Broadcast action strings; each value contains leading spaces, so senders and receivers must use
 * these fields rather than retyped literals.
 */
package com.dordelio.teaworm.config;

public class BroadcastActions {
    public static String findTeaManAction = " find_tea_man";
    public static String findTeaMessageAction = "  find_tea_message";
    public static String findTeaClassroomAction = "  find_tea_classroom";
}
