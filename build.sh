#!/bin/sh
# Builds the app, starts it under Robolectric and runs the tests.
set -e
mvn -q test-compile dependency:copy-dependencies -DincludeArtifactIds=android-all,monitor -Dmdep.stripVersion
aapt2 compile --dir src/main/res -o target/res.zip
awk '/ class / { type = $(NF - 1) } / = / { printf "com.sellerex.books22844:%s/%s = %#x\n", type, $4, $6 }' src/main/java/com/sellerex/books22844/R.java > target/ids.txt
aapt2 link -I target/dependency/android-all.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt -o target/resources.ap_ target/res.zip
unzip -p target/dependency/monitor.aar classes.jar | (cd target/test-classes && jar x)
mvn test
