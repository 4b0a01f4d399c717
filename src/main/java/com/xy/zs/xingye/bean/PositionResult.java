/*
 * Holds a list of posts and a list of positions, each entry an id with a name.
 */
package com.xy.zs.xingye.bean;

import java.io.Serializable;
import java.util.List;

public class PositionResult implements Serializable {

    public List<Post> post;
    public List<Position> position;

    /**
     * Post and Position are non-static inner classes, so creating one needs an enclosing
     * PositionResult instance.
     */
    public class Post implements Serializable {
       public int post_id;
       public String post_name;
    }

    public class Position implements Serializable {
       public int position_id;
       public String position_name;
    }
}
