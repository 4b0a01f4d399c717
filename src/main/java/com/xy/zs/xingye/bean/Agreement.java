/*
 * Holds one public text field, content, and has no behavior of its own.
 */
package com.xy.zs.xingye.bean;

public class Agreement {
    public String content;
}
