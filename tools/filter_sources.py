#!/usr/bin/env python3
"""Copies the source trees less the files that left-out.txt names (one path a line, then its reason),
so that Kotlin and Java compile only the files in the build. Usage: filter_sources.py LIST SRC OUT [SRC OUT]..."""
import os, shutil, sys

listing = sys.argv[1]
root = os.path.dirname(os.path.abspath(listing))
left_out = set()
for line in open(listing, encoding="utf-8"):
    line = line.strip()
    if line and not line.startswith("#"):
        left_out.add(os.path.normpath(os.path.join(root, line.split()[0])))
for src, out in zip(sys.argv[2::2], sys.argv[3::2]):
    shutil.rmtree(out, ignore_errors=True)
    for folder, _, files in os.walk(src):
        for name in files:
            path = os.path.normpath(os.path.join(folder, name))
            if path not in left_out:
                target = os.path.join(out, os.path.relpath(path, src))
                os.makedirs(os.path.dirname(target), exist_ok=True)
                shutil.copy2(path, target)
