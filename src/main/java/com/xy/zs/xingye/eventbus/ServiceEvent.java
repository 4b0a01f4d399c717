/*
 * An empty class; its instances carry no data, only their type.
 */
package com.xy.zs.xingye.eventbus;

public class ServiceEvent {
}
