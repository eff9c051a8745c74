#!/usr/bin/env bash
# Build step run by Maven in generate-sources: unpacks the AARs' classes onto the class path,
# makes R with Debian's aapt and the resource APK that Robolectric reads, and makes the run's
# settings that point the app's hosts at this machine (hosts file, key and trust store).
set -euo pipefail
password="$1"
t=target
mkdir -p "$t/classes" "$t/test-classes" "$t/generated-sources/r" "$t/aars"
res_dirs=()
packages="com.lm.component_base:com.lm.baiyuan.titlebar"
unpack() { # $1: list file, $2: class folder
  tr ':' '\n' < "$1" | while read -r aar || [ -n "$aar" ]; do
    [ -n "$aar" ] || continue
    name=$(echo "$aar" | sed "s|.*/repository/||; s|/|_|g")
    dir="$t/aars/$name"
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
    fi
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$2" -x 'META-INF/*' 2>/dev/null || true
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$2" -x 'META-INF/*' || true; done
    echo "$dir"
  done
}
main_dirs=$(unpack "$t/aar-main.txt" "$t/classes")
all_test=$(cat "$t/aar-test.txt")
: > "$t/aar-test-only.txt"
for aar in $(echo "$all_test" | tr ':' '\n'); do
  grep -qF "$aar" "$t/aar-main.txt" || echo "$aar" >> "$t/aar-test-only.txt"
done
tr '\n' ':' < "$t/aar-test-only.txt" > "$t/aar-test-only.cp"
unpack "$t/aar-test-only.cp" "$t/test-classes" > /dev/null
for dir in $main_dirs; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_dirs+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    packages="$packages:$pkg"
  fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" \
  "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
  --extra-packages "$packages" -F "$t/resources.ap_"
# The hosts the code names, and the API base, all on this machine.
hosts="api.example upload.example img.example app.example"
if [ ! -f "$t/hosts.p12" ]; then
  san=$(for h in $hosts; do printf 'dns:%s,' "$h"; done)
  keytool -genkeypair -alias hosts -keyalg RSA -keysize 2048 -validity 3650 -dname CN=api.example \
    -ext "san=${san}dns:localhost" -keystore "$t/hosts.p12" -storetype PKCS12 \
    -storepass "$password" -keypass "$password" > /dev/null 2>&1
fi
{ echo "127.0.0.1 localhost"; for h in $hosts; do echo "127.0.0.1 $h"; done; } > "$t/hosts"
