package com.xy.zs.xingye.eventbus;

/**
 * 点赞事件
 */

public class ArticleZanEvent {

}
