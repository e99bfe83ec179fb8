#!/bin/sh
# Starts the app as a phone does, under Robolectric: the stand-in server (stubs/server) runs, the
# manifest's Application class is created and the manifest's launcher intent is started; the splash
# video plays to its end and the app goes on to the screen for the user's state. Each screen reached
# is saved as target/screens/<screen>.png and the texts it shows are printed.
set -e
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update
  apt-get install -y aapt android-framework-res
fi
mvn -B -q test -Dtest=StartTest
