/*
 * Describes one menu entry: an id, label text, an int image reference and a target url.
 */
package com.xy.zs.xingye.bean;

public class Icon {
    public String id;
    public String text;
    public int img;
    public String url;
}
