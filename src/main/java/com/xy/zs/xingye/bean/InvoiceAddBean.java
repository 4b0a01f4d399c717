package com.xy.zs.xingye.bean;

/**
 * A server answer of a change (add, edit, delete, sort) read for its status and message.
 */
public class InvoiceAddBean extends BaseBean {
}
