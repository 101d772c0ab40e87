#!/usr/bin/env python3
"""Runs Debian's aapt over the app's res/ and manifest: R.java for the app's packages into OUT/gen, the resource
package OUT/resources.ap_, and OUT/test-config/com/android/tools/test_config.properties for Robolectric."""
import argparse, os, shutil, subprocess

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
EXTRA_PACKAGES = ["com.app.nextangular", "com.garrevio.solsato"]

args = argparse.ArgumentParser()
for name in ("--app-res", "--manifest", "--aar-res", "--android-all", "--out"):
    args.add_argument(name)
args = args.parse_args()

out = os.path.abspath(args.out)
gen = os.path.join(out, "gen")
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
apk = os.path.join(out, "resources.ap_")
subprocess.run(["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", args.manifest, "-I", FRAMEWORK,
                "-S", args.app_res, "-J", gen, "-F", apk, "--extra-packages", ":".join(EXTRA_PACKAGES)], check=True)
config = os.path.join(out, "test-config", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write(f"android_merged_manifest={os.path.abspath(args.manifest)}\n"
            f"android_resource_apk={apk}\n"
            f"android_custom_package=br.talvoria.flamengo\n")
