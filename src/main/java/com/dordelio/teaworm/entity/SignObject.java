/*
 * Extends AdObject with two int fields for a sign-in: the score earned and the sign-in state. Both
 * fields default to 0 until they are set.
 */
package com.dordelio.teaworm.entity;

/**
 * 签到。
 */
public class SignObject extends AdObject {

    private int score;// 本次签到积分
    private int signState;// 本次签到的状态

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getSignState() {
        return signState;
    }

    public void setSignState(int signState) {
        this.signState = signState;
    }
}
