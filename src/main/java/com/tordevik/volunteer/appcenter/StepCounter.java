/*
 * The count lives in the static steps field, so every screen sees the same number. setSteps
 * overwrites it. The listener is registered through the application context, so it outlives the
 * activity that started it.
 */
package com.tordevik.volunteer.appcenter;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

//计步：每个计步事件加一步，公益跑页面首次打开时注册，应用存活期间一直计数
class StepCounter implements SensorEventListener {

	static int steps;
	static StepCounter instance;

	static void setSteps(int count) {
		steps = count;
	}

	static void start(Context context) {
		if (instance == null) {
			// instance is set before registration, so later calls never try to register again.
			instance = new StepCounter();
			SensorManager manager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
			manager.registerListener(instance, manager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR), SensorManager.SENSOR_DELAY_NORMAL);
		}
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// Every detector event counts as exactly one step, whatever its values are.
		steps++;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

}
