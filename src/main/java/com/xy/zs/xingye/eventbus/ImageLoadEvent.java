/*
 * Carries no data; only its type distinguishes its instances from others.
 */
package com.xy.zs.xingye.eventbus;

public class ImageLoadEvent {

    public ImageLoadEvent() {
    }
}
