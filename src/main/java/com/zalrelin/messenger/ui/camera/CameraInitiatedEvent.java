package com.zalrelin.messenger.ui.camera;

/**
 * Posted once CameraController has listed the device's cameras, so screens waiting for it can check
 * hasCamera again.
 */
public class CameraInitiatedEvent {
}
