#!/bin/sh
set -e
mvn -q dependency:copy-dependencies -DincludeTypes=aar -DoutputDirectory=target/aar
mkdir -p target/classes target/r
cd target/classes
for a in ../aar/*.aar; do jar xf $a classes.jar; jar xf classes.jar; done
rm classes.jar
cd ../..
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -J target/r -F target/res.apk -I /usr/share/android-framework-res/framework-res.apk
mvn test "$@"
