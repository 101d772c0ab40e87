#!/usr/bin/env python3
"""Unpacks the AARs that Maven copied: classes.jar and libs/*.jar into one class folder (the libs module's jar),
and res/, R.txt and AndroidManifest.xml into one folder per AAR for aapt.
Usage: unpack_aars.py AAR_DIR CLASSES_DIR RES_DIR"""
import io, os, shutil, sys, zipfile

aar_dir, classes_dir, res_dir = sys.argv[1:4]
shutil.rmtree(res_dir, ignore_errors=True)
for name in sorted(os.listdir(aar_dir)):
    if not name.endswith(".aar"):
        continue
    base = name[:-4]
    with zipfile.ZipFile(os.path.join(aar_dir, name)) as aar:
        for entry in aar.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                    for member in jar.namelist():
                        if (member.endswith(".class") and not member.startswith("META-INF/")) or member.endswith(".kotlin_module"):
                            jar.extract(member, classes_dir)
            elif entry.startswith("res/") or entry in ("R.txt", "AndroidManifest.xml"):
                if not entry.endswith("/"):
                    aar.extract(entry, os.path.join(res_dir, base))
