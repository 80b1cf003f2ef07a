/*
 * Stand-in for the Aliyun player SDK's com.aliyun.player.bean.InfoCode: the kind of an info report.
 */
package com.aliyun.player.bean;

public enum InfoCode {
    /** The extra value is the play position in milliseconds. */
    CurrentPosition
}
