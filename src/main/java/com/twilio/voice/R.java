package com.twilio.voice;

public final class R {

  private R() {}

}
