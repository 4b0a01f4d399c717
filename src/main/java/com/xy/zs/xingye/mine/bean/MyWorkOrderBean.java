package com.xy.zs.xingye.mine.bean;

import java.io.Serializable;

/**
 * One work order of the maintenance worker. status: 1 pending, 2 to confirm, 3 accepted,
 * 4 done, 5 checked. Also posted empty on the EventBus to make the lists reload.
 */
public class MyWorkOrderBean implements Serializable {
    private String id;
    private String housename;
    private String name;
    private String cast;
    private String cast_name;
    private String life_id;
    private String status;

    public String getId() {
        return id;
    }

    public String getHousename() {
        return housename;
    }

    public String getName() {
        return name;
    }

    public String getCast() {
        return cast;
    }

    public String getCast_name() {
        return cast_name;
    }

    public String getLife_id() {
        return life_id;
    }

    public String getStatus() {
        return status;
    }
}
