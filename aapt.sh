#!/bin/bash
# Debian's aapt in place of an Android SDK: unpacks the aars that Maven copied (classes into
# target/classes), compiles their resources and the app's into target/resources.ap_ and R.
t=target
rm -rf $t/aar $t/gen && mkdir -p $t/gen $t/classes $t/aar
for a in $t/aars/*.aar; do
  d=$t/aar/$(basename $a .aar)
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d $t/classes -x 'META-INF/*' 2>/dev/null
  if [ -d $d/res ]; then # what aapt v1 can't read: <id> items, android: attrs with a format, forward @id
    find $d/res -name '*.xml' -print0 | xargs -0 -r sed -i -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' -e 's/"@id\//"@+id\//g'
    res="$res -S $d/res"
  fi
  pk="$pk $(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
rm -rf $t/aars
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/gen -F $t/resources.ap_ || exit 1
r=$t/gen/com/tellerel/core/R.java
sed -i 's/public static final class/public static class/' $r
for p in $(echo $pk | tr ' ' '\n' | sort -u); do # each library's R reads the app's ids
  mkdir -p $t/gen/${p//.//}
  { echo "package $p; public final class R {"
    sed -n 's/ *public static class \([a-z_]*\) {/public static class \1 extends com.tellerel.core.R.\1 {}/p' $r
    echo "}"; } > $t/gen/${p//.//}/R.java
done
