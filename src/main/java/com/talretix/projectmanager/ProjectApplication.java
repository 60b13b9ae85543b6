/*
 * Sets up process-wide state at app start: initialises Realm, makes a configuration with schema
 * version 2, ExpenseMigration and a named file the default, and stores a SharedPreferences handle
 * in MiscUtilKt.prefs. On termination it closes the default Realm instance if it is still open.
 */
package com.talretix.projectmanager;

import android.app.Application;
import android.text.TextUtils;

import app.ads.ExpenseMigration;
import app.util.MiscUtilKt;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public final class ProjectApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		// reads the database class's static state before initialising it
		Object ignored = Realm.getApplicationContext();

		synchronized (Realm.class) {
			// Runs under a lock on Realm.class, before the configuration below is built.
			Realm.init(this);
		}

		RealmConfiguration.Builder build = new RealmConfiguration.Builder();
		build.schemaVersion(2L);
		build.migration(new ExpenseMigration());
		build.name("projectManager.realm");

		Realm.setDefaultConfiguration(build.build());

		String packageName = getPackageName();

		// Both branches give the package name plus "_preferences", so a package "a.b" uses the
		// file "a.b_preferences".
		MiscUtilKt.prefs = getSharedPreferences(TextUtils.isEmpty(packageName) ? getPackageName() + "_preferences" : packageName + "_preferences", MODE_PRIVATE);
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		if (!Realm.getDefaultInstance().isClosed())
			Realm.getDefaultInstance().close();
	}
}
