#!/bin/sh
# Unpacks the AARs' classes and makes their R classes with Debian's aapt.
set -e
mvn -q dependency:copy-dependencies -DincludeTypes=aar
cd target
mkdir -p classes gen aar
S= P=
for a in dependency/*.aar; do
  d=aar/$(basename $a .aar)
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d classes
  [ -d $d/res ] && S="$S -S $d/res"
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml $S --extra-packages ${P#:} \
  -I /usr/share/android-framework-res/framework-res.apk -J gen -F res.apk
javac -nowarn -d classes $(find gen -name R.java)
