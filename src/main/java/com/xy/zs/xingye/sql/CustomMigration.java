package com.xy.zs.xingye.sql;

import android.util.Log;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

/**
 * Brings a store written by an older version of the app up to the schema version set in
 * XingYeApplication (2). Version 2 is the shape of the app's current model classes, and no step
 * from an earlier version is known, so an older store keeps its data as it is. A later change to a
 * model raises schemaVersion and adds its step here, from oldVersion up.
 */
public class CustomMigration implements RealmMigration {

    private static final String TAG = "CustomMigration";

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        Log.i(TAG, "realm schema " + oldVersion + " -> " + newVersion + ": no field changes");
    }
}
