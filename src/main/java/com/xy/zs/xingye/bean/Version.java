/*
 * Carries app update details as public string fields and is Serializable, so standard Java
 * serialization can write it.
 */
package com.xy.zs.xingye.bean;

import java.io.Serializable;

/**
 * 更新信息对象
 */
public class Version implements Serializable {
    public String app_id;//应用Id
    public String type;
    public String apk_url;//apk的下载地址
    public String upgrade_point;//更新内容
    /**
     * A string, so comparing versions needs parsing first.
     */
    public String version_code;//版本号
}
