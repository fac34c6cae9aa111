#!/usr/bin/env bash
# Compiles the app's resources with Debian's aapt 1 against the framework-res.apk, after the libraries'
# AARs (target/aar/main.path, test.path) are unpacked: their classes go to target/classes (test-only
# ones to target/test-classes), their manifests are merged into target/AndroidManifest.xml, and R is
# written for the app and, as subclasses of the app's R, for every library package.
set -euo pipefail
BASE=$1; T=$2
FW=/usr/share/android-framework-res/framework-res.apk
APP_PKG=com.galnoto.fieldweb
SKIP_R_PACKAGES=" androidx.cardview $APP_PKG "
X=$T/aar/x
mkdir -p "$X" "$T/classes" "$T/test-classes" "$T/aapt/ids/values" "$T/generated-sources/r"

paths() { tr ':' '\n' < "$1" | grep -v '^$' || true; }
MAIN=$(paths "$T/aar/main.path")
TEST=$(comm -13 <(echo "$MAIN" | sort) <(paths "$T/aar/test.path" | sort))

unpack() { # aar, classes dir
  local d="$X/$(basename "$1" .aar)"
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$1" -d "$d"
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e \
        's#<id name="([^"]*)"\s*/>#<item type="id" name="$1"/>#g; s#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="$1"#g; s#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="$1"#g'
      find "$d/res" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's#"\@id/#"\@+id/#g'
    fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$2" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' 'module-info.class' || true
    done
    touch "$d/.done"
  fi
}
LIBRES=(); LIBMAN=()
for a in $MAIN; do
  unpack "$a" "$T/classes"
  d="$X/$(basename "$a" .aar)"
  [ -d "$d/res" ] && LIBRES+=(-S "$d/res")
  [ -f "$d/AndroidManifest.xml" ] && LIBMAN+=("$d/AndroidManifest.xml")
done
for a in $TEST; do unpack "$a" "$T/test-classes"; done

# the app's own res, with aapt 1's need for @+id on an id's first use met
rm -rf "$T/aapt/res-app"; cp -r "$BASE/src/main/res" "$T/aapt/res-app"
find "$T/aapt/res-app" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's#"\@id/#"\@+id/#g'

java "$BASE/build/ManifestMerge.java" "$T/AndroidManifest.xml" "$BASE/src/main/AndroidManifest.xml" "${LIBMAN[@]}"

ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
rm -rf "$T/aapt/pass1"; mkdir -p "$T/aapt/pass1"
aapt package -m --auto-add-overlay --no-version-vectors -M "$T/AndroidManifest.xml" -I "$FW" \
  -S "$T/aapt/res-app" "${LIBRES[@]}" -J "$T/aapt/pass1" --output-text-symbols "$T/aapt/pass1" > "$T/aapt/pass1.log" 2>&1 \
  || { grep -v 'for flavor' "$T/aapt/pass1.log" >&2; exit 1; }

# aapt 1 wants type 0x01 to be attr or empty; the pins of res-ids put attr at 0x04, so every type gets a pin
perl -e '
  my %pinned = (attr => 1, color => 1, dimen => 1, style => 1);
  my @free = grep { $_ != 4 && $_ != 6 && $_ != 7 && $_ != 0x12 } (2 .. 0x40);
  my (%first, @order);
  open my $f, "<", $ARGV[0] or die;
  while (<$f>) { my (undef, $type, $name) = split; next if $type eq "styleable" || $pinned{$type};
    push @order, $type unless exists $first{$type}; $first{$type} //= $name; }
  print "<resources>\n";
  for my $t (@order) { printf "  <public type=\"%s\" name=\"%s\" id=\"0x7f%02x0000\"/>\n", $t, $first{$t}, shift @free; }
  print "</resources>\n";' "$T/aapt/pass1/R.txt" > "$T/aapt/ids/values/public-types.xml"

rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$T/AndroidManifest.xml" -I "$FW" \
  -S "$T/aapt/ids" -S "$BASE/src/main/res-ids" -S "$T/aapt/res-app" "${LIBRES[@]}" "${ASSETS[@]}" \
  -J "$T/generated-sources/r" --output-text-symbols "$T" -F "$T/resources.ap_" > "$T/aapt/pass2.log" 2>&1 \
  || { grep -v 'for flavor' "$T/aapt/pass2.log" >&2; exit 1; }

APP_R="$T/generated-sources/r/${APP_PKG//.//}/R.java"
perl -pi -e 's/public static final class/public static class/' "$APP_R"
NESTED=$(grep -oE 'public static class [A-Za-z_]+' "$APP_R" | awk '{print $4}')
for m in "${LIBMAN[@]}"; do
  d=$(dirname "$m"); [ -s "$d/R.txt" ] || continue
  pkg=$(perl -ne 'if (/package="([^"]+)"/) { print $1; exit }' "$m")
  case "$SKIP_R_PACKAGES" in *" $pkg "*) continue ;; esac
  out="$T/generated-sources/r/${pkg//.//}"; mkdir -p "$out"
  { echo "package $pkg;"; echo "public final class R {"
    for n in $NESTED; do echo "  public static class $n extends $APP_PKG.R.$n {}"; done; echo "}"; } > "$out/R.java"
done
