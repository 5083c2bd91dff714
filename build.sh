#!/bin/sh
set -e
L=target/lib C=node_modules/@capacitor/android/capacitor/src/main
npm i --no-save @capacitor/android@6.2.2
java -jar /usr/share/java/ivy.jar -retrieve "$L/[artifact]-[revision].[ext]" -types jar aar bundle
for a in $L/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  cp $d/classes.jar $d.jar
  P=$P:$(sed -n 's/.*package="\([^"]*\).*/\1/p' $d/AndroidManifest.xml)
done
for r in $L/*/res $C/res src/main/res; do
  i=$((i + 1))
  aapt2 compile --dir $r -o target/$i.zip
done
awk -F'[ ;]+' '/class/{t=$6} t == "style"{gsub("_", ".")} / int /{print "vn.fenlenor.dawnswake:" t "/" $5 " = " $7}' \
  src/main/java/vn/fenlenor/dawnswake/R.java > target/ids
aapt2 link -o target/app.apk -I $L/android-all* --manifest src/main/AndroidManifest.xml \
  -A src/main/assets --stable-ids target/ids --java target/gen --custom-package com.getcapacitor.android \
  --extra-packages ${P#:} target/*.zip
javac -d target/classes -cp "$L/*" $(find $C/java target/gen src -name '*.java')
java -cp "target/classes:src/test/resources:$L/*" org.junit.runner.JUnitCore vn.fenlenor.dawnswake.MainActivityTest
