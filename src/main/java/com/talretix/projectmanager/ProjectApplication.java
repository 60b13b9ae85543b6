package com.talretix.projectmanager;

import android.app.Application;
import android.text.TextUtils;

import app.ads.ExpenseMigration;

import app.employee.a;
import app.employee.a0;
import app.employee.e0;

public final class ProjectApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		// reads the database class's static state before initialising it
		Object ignored = a0.x;

		synchronized (a0.class) {
			// Runs under a lock on a0.class, before the configuration below is built.
			a0.y(this, "");
		}

		e0.a build = new e0.a(a.t);
		build.c = 2L;
		build.d = new ExpenseMigration();
		build.b = "projectManager.realm";

		a0.A(build.a());

		String packageName = getPackageName();

		// Both branches yield the package name plus "_preferences"; an empty name gives just
		// "_preferences".
		d.f.a.a.a_4 = getSharedPreferences(TextUtils.isEmpty(packageName) ? getPackageName() + "_preferences" : packageName + "_preferences", MODE_PRIVATE);
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		if (!a0.x().r())
			a0.x().close();
	}
}
