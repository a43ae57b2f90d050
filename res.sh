set -e
t=target
mkdir -p $t/aar $t/gen $t/classes/com/android/tools
R=() P=
for a; do
  d=$t/aar/$(basename $a .aar)
  unzip -qo $a -x 'jni/*' 'prefab/*' -d $d
  [ -d $d/res ] && aapt2 compile --dir $d/res -o $d.zip && R+=(-R $d.zip)
  unzip -qo $d/classes.jar -d $t/classes
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt2 compile --dir src/main/res -o $t/res.zip
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml --java $t/gen \
  --auto-add-overlay --extra-packages ${P#:} -A src/main/assets "${R[@]}" -R $t/res.zip -o $t/app.apk
echo android_resource_apk=$t/app.apk > $t/classes/com/android/tools/test_config.properties
javac -d $t/classes $(find $t/gen -name R.java)
