#!/bin/bash
# Packages the manifest and src/main/res into target/res.apk with aapt, each id pinned to R.java's value,
# and points Robolectric at it. $1: the local Maven repository, which holds androidx.test:monitor's aar.
set -e
rm -rf target/res && mkdir -p target/test-classes/com/android/tools && cp -r src/main/res target/
awk 'BEGIN { print "<resources>" } /class/ { t = $5 } / = 0x/ { n = $4; if (t == "style") gsub("_", ".", n)
  print "<public type=\"" t "\" name=\"" n "\" id=\"" substr($6, 1, 10) "\"/>" }
  END { print "</resources>" }' src/main/java/com/calrodor/groovytv/R.java > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res -F target/res.apk \
  -I /usr/share/android-framework-res/framework-res.apk
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.calrodor.groovytv\n' \
  "$PWD/target/res.apk" "$PWD/src/main/AndroidManifest.xml" > target/test-classes/com/android/tools/test_config.properties
mkdir -p target/monitor && cd target/monitor && jar xf "$1"/androidx/test/monitor/1.7.2/monitor-1.7.2.aar classes.jar
