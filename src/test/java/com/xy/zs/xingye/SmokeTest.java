package com.xy.zs.xingye;

import com.xy.zs.xingye.activity.GuideActivity3;
import com.xy.zs.xingye.activity.LaunchActivity2;

import org.junit.Test;

public class SmokeTest extends JobsBase {
    @Test
    public void launches() {
        LaunchActivity2 launch = start(LaunchActivity2.class);
        follow(launch, GuideActivity3.class);
    }

    @Test
    public void logsIn() {
        addUser("13900000001", "abc123");
        login("13900000001", "abc123");
    }
}
