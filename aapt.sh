#!/bin/bash
# Makes R and target/resources.ap_ with Debian's aapt (no Android SDK here): unpacks each aar that
# Maven copied, puts its classes in target/classes and compiles the app's and the aars' resources.
t=target
rm -rf $t/aar $t/gen && mkdir -p $t/gen $t/classes $t/aar
for a in $t/aars/*.aar; do
  d=$t/aar/$(basename $a .aar)
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d $t/classes -x 'META-INF/*' 2>/dev/null
  if [ -d $d/res ]; then
    # aapt v1 fix-ups: <id> items, android: attrs given a format, forward @id references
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
# each library's R: nested classes that extend the app's, so their fields resolve to the app's ids
for p in $(echo $pk | tr ' ' '\n' | sort -u); do
  mkdir -p $t/gen/${p//.//}
  { echo "package $p; public final class R {"
    sed -n "s/ *public static class \([a-z_]*\) {/public static class \1 extends com.tellerel.core.R.\1 {}/p" $r
    echo "}"; } > $t/gen/${p//.//}/R.java
done
