#!/usr/bin/env python3
"""Runs Debian's aapt (v1) once over the app's res/ and manifest plus every AAR's res/ (app first): R.java for the
app's packages and every library package into OUT/gen, the resource package OUT/resources.ap_, and
OUT/test-config/com/android/tools/test_config.properties for Robolectric. A library's R holds the names its R.txt
lists, with the values aapt gave them (OUT/R.txt).

The AARs' res are written for aapt2, so a copy rewritten for aapt v1 is linked instead (OUT/aar-res). Framework
attributes newer than framework-res (API 29), e.g. android:lStar, come from a tiny package `android` built from the
android-all jar's android.R$attr at their real ids (OUT/android-attrs.ap_), passed as a second -I. Both are kept
and reused while their inputs stay the same. aapt v1 puts attr at type 0x01, where the code's literal ids have anim:
after the run the two types swap ids in the package, R.java and R.txt."""
import argparse, hashlib, os, re, shutil, struct, subprocess, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "br.talvoria.flamengo"
EXTRA_PACKAGES = ["com.app.nextangular", "com.garrevio.solsato"]
MAX_API = 29  # framework-res.apk's level: resource folders for later levels are dropped


def rewrite_values(text):
    """aapt2-only value syntax to aapt v1's."""
    text = re.sub(r"<macro\b[^>]*>.*?</macro>\s*", "", text, flags=re.S)
    text = re.sub(r"<id\b", '<item type="id"', text).replace("</id>", "</item>")
    text = re.sub(r'<dimen (name="[^"]*")>([^<]*%)</dimen>', r'<item \1 type="dimen" format="fraction">\2</item>',
                  text)
    return re.sub(r"<declare-styleable\b.*?</declare-styleable>", rewrite_styleable, text, flags=re.S)


def rewrite_styleable(match):
    """Drops a repeated <attr> and the format of android: attrs inside one <declare-styleable>."""
    seen = set()

    def attr(m):
        name = re.search(r'name="([^"]*)"', m.group(0)).group(1)
        if name in seen:
            return ""
        seen.add(name)
        return re.sub(r'\s+format="[^"]*"', "", m.group(0)) if name.startswith("android:") else m.group(0)

    return re.sub(r"<attr\b[^>]*?(?:/>|>.*?</attr>)", attr, match.group(0), flags=re.S)


def api_level(folder):
    level = re.search(r"-v(\d+)$", folder)
    return int(level.group(1)) if level else 0


def rewrite_res(src, dst):
    """Copies one AAR's res/ to dst, rewritten for aapt v1."""
    macros = {}
    for folder in os.listdir(src):
        if folder.startswith("values"):
            for name in os.listdir(os.path.join(src, folder)):
                with open(os.path.join(src, folder, name), encoding="utf-8") as f:
                    macros.update(re.findall(r'<macro name="([^"]*)">([^<]*)</macro>', f.read()))
    while any("@macro/" in value for value in macros.values()):
        macros = {k: re.sub(r"@macro/(\w+)", lambda m: macros[m.group(1)], v) for k, v in macros.items()}
    for folder in os.listdir(src):
        if api_level(folder) > MAX_API:
            continue
        os.makedirs(os.path.join(dst, folder))
        for name in os.listdir(os.path.join(src, folder)):
            source, target = os.path.join(src, folder, name), os.path.join(dst, folder, name)
            if not name.endswith(".xml"):
                shutil.copyfile(source, target)
                continue
            with open(source, encoding="utf-8") as f:
                text = f.read()
            text = re.sub(r"@macro/(\w+)", lambda m: macros[m.group(1)], text)
            if folder.startswith("values"):
                text = rewrite_values(text)
            elif folder.startswith("layout"):
                text = text.replace('"@id/', '"@+id/')
            with open(target, "w", encoding="utf-8") as f:
                f.write(text)


def tree_hash(*paths):
    """A hash of every file's path and content under the given paths (files or folders)."""
    h = hashlib.sha256()
    for path in paths:
        files = [path] if os.path.isfile(path) else sorted(
            os.path.join(d, n) for d, _, names in os.walk(path) for n in names)
        for file in files:
            h.update(os.path.relpath(file, path).encode())
            with open(file, "rb") as f:
                h.update(f.read())
    return h.hexdigest()


def cached(out, name, key, build):
    """Runs build() unless OUT/name.key holds the same key as last time."""
    stamp = os.path.join(out, name + ".key")
    if os.path.exists(stamp):
        with open(stamp) as f:
            if f.read() == key:
                return
    build()
    with open(stamp, "w") as f:
        f.write(key)


def build_aar_res(source, aars, target):
    shutil.rmtree(target, ignore_errors=True)
    for aar in aars:
        rewrite_res(os.path.join(source, aar, "res"), os.path.join(target, aar))


def build_android_attrs(android_all, apk):
    """The attrs API 35's android.R$attr has and framework-res lacks, as package android at their API 35 ids."""
    javap = subprocess.run(["javap", "-constants", "-cp", android_all, "android.R$attr"],
                           check=True, capture_output=True, text=True).stdout
    dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], check=True, capture_output=True, text=True).stdout
    known = set(re.findall(r" android:attr/(\w+):", dump))
    new = [(name, int(id)) for name, id in re.findall(r"int (\w+) = (\d+);", javap) if name not in known]
    work = apk + ".d"
    shutil.rmtree(work, ignore_errors=True)
    os.makedirs(os.path.join(work, "res", "values"))
    with open(os.path.join(work, "AndroidManifest.xml"), "w") as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    with open(os.path.join(work, "res", "values", "attrs.xml"), "w") as f:
        f.write("<resources>\n" + "".join(f'  <attr name="{n}"/>\n' for n, _ in new) +
                "".join(f'  <public type="attr" name="{n}" id="0x{i:08x}"/>\n' for n, i in new) + "</resources>\n")
    subprocess.run(["aapt", "package", "-f", "-x", "-M", os.path.join(work, "AndroidManifest.xml"),
                    "-S", os.path.join(work, "res"), "-F", apk], check=True)
    shutil.rmtree(work)


def read_symbols(path):
    """An R.txt (lines like `int attr name 0x7f010000`, `int[] styleable Name { ... }`) by (type, name)."""
    with open(path, encoding="utf-8") as f:
        rows = [line.rstrip("\n").split(" ", 3) for line in f if line.strip()]
    return {(type, name): (kind, value) for kind, type, name, value in rows}


def write_r(package, names, symbols, gen):
    """A library's R.java: the names its own R.txt lists, with the app's values."""
    classes = {}
    for type, name in sorted(names & symbols.keys()):
        kind, value = symbols[type, name]
        classes.setdefault(type, []).append(f"        public static final {kind} {name} = {value};\n")
    folder = os.path.join(gen, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w", encoding="utf-8") as f:
        f.write(f"package {package};\n\npublic final class R {{\n")
        for type, fields in classes.items():
            f.write(f"    public static final class {type} {{\n" + "".join(fields) + "    }\n")
        f.write("}\n")


def swap_types(apk, gen, r_txt, a, b):
    """Swaps the app package's (0x7f) type ids a and b in the built resource package (its table and every compiled
    XML), in the R.java files under gen and in R.txt: aapt v1 must put attr first (0x01), where the code's
    literal ids have anim."""
    def res_id(value):
        t = value >> 16 & 0xff
        return value & 0xff00ffff | {a: b, b: a}.get(t, t) << 16 if value >> 24 == 0x7f else value

    def fix_value(data, at):  # a Res_value: size, res0, dataType, data
        if data[at + 3] in (1, 2, 7, 8):  # reference, attribute, dynamic reference, dynamic attribute
            struct.pack_into("<I", data, at + 4, res_id(struct.unpack_from("<I", data, at + 4)[0]))

    def fix_words(data, at, count):
        for i in range(count):
            struct.pack_into("<I", data, at + 4 * i, res_id(struct.unpack_from("<I", data, at + 4 * i)[0]))

    def table(data):
        at = struct.unpack_from("<H", data, 2)[0]
        while at < len(data):
            kind, header, size = struct.unpack_from("<HHI", data, at)
            if kind == 0x0200 and struct.unpack_from("<I", data, at + 8)[0] == 0x7f:
                package(data, at, header, size)
            at += size

    def package(data, start, header, size):
        pool = start + struct.unpack_from("<I", data, start + 268)[0]  # typeStrings: names in type id order
        offsets = pool + struct.unpack_from("<H", data, pool + 2)[0]
        names = [struct.unpack_from("<I", data, offsets + 4 * (t - 1))[0] for t in (a, b)]
        struct.pack_into("<I", data, offsets + 4 * (a - 1), names[1])
        struct.pack_into("<I", data, offsets + 4 * (b - 1), names[0])
        at = start + header
        while at < start + size:
            kind, chunk_header, chunk_size = struct.unpack_from("<HHI", data, at)
            if kind in (0x0201, 0x0202):  # type, type spec: the id byte
                data[at + 8] = {a: b, b: a}.get(data[at + 8], data[at + 8])
            if kind == 0x0201:
                count, entries = struct.unpack_from("<II", data, at + 12)
                for i in range(count):
                    offset = struct.unpack_from("<I", data, at + chunk_header + 4 * i)[0]
                    if offset != 0xffffffff:
                        entry = at + entries + offset
                        entry_size, flags = struct.unpack_from("<HH", data, entry)
                        if flags & 1:  # a bag: parent, count, then (name, value) pairs
                            fix_words(data, entry + 8, 1)
                            for j in range(struct.unpack_from("<I", data, entry + 12)[0]):
                                fix_words(data, entry + entry_size + 12 * j, 1)
                                fix_value(data, entry + entry_size + 12 * j + 4)
                        else:
                            fix_value(data, entry + entry_size)
            at += chunk_size

    def xml(data):
        at = struct.unpack_from("<H", data, 2)[0]
        while at < len(data):
            kind, header, size = struct.unpack_from("<HHI", data, at)
            if kind == 0x0180:  # the attribute names' resource ids
                fix_words(data, at + header, (size - header) // 4)
            elif kind == 0x0102:  # start element: each attribute's typed value
                attrs, attr_size, count = struct.unpack_from("<HHH", data, at + header + 8)
                for i in range(count):
                    fix_value(data, at + header + attrs + attr_size * i + 12)
            elif kind == 0x0104:  # text
                fix_value(data, at + header + 4)
            at += size

    rewritten = apk + ".tmp"
    with zipfile.ZipFile(apk) as source, zipfile.ZipFile(rewritten, "w") as target:
        for info in source.infolist():
            data = bytearray(source.read(info))
            if info.filename == "resources.arsc":
                table(data)
            elif data[:2] == b"\x03\x00":
                xml(data)
            target.writestr(info, bytes(data))
    os.replace(rewritten, apk)
    pattern = re.compile(r"0x7f([0-9a-f]{6})\b")
    for path in [r_txt] + [os.path.join(d, n) for d, _, names in os.walk(gen) for n in names]:
        with open(path, encoding="utf-8") as f:
            text = f.read()
        with open(path, "w", encoding="utf-8") as f:
            f.write(pattern.sub(lambda m: "0x%08x" % res_id(int(m.group(0), 16)), text))


args = argparse.ArgumentParser()
for name in ("--app-res", "--manifest", "--aar-res", "--android-all", "--out"):
    args.add_argument(name)
args = args.parse_args()

out = os.path.abspath(args.out)
os.makedirs(out, exist_ok=True)
aars = sorted(os.listdir(args.aar_res))
with_res = [aar for aar in aars if os.path.isdir(os.path.join(args.aar_res, aar, "res"))]
aar_res = os.path.join(out, "aar-res")
cached(out, "aar-res", tree_hash(args.aar_res, __file__), lambda: build_aar_res(args.aar_res, with_res, aar_res))
attrs_apk = os.path.join(out, "android-attrs.ap_")
cached(out, "android-attrs", args.android_all + FRAMEWORK, lambda: build_android_attrs(args.android_all, attrs_apk))

gen = os.path.join(out, "gen")
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
apk = os.path.join(out, "resources.ap_")
command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", args.manifest, "-I", FRAMEWORK,
           "-I", attrs_apk, "-S", args.app_res]
for aar in with_res:
    command += ["-S", os.path.join(aar_res, aar)]
command += ["-J", gen, "-F", apk, "--output-text-symbols", out, "--extra-packages", ":".join(EXTRA_PACKAGES)]
aapt = subprocess.run(command, capture_output=True, text=True)
# The second -I makes aapt warn at each newer attr ("entry index(...) is beyond type entryCount(...)") and once
# about the attr type's entry count: harmless, so left out.
print("".join(line for line in (aapt.stdout + aapt.stderr).splitlines(True)
              if "beyond type entryCount" not in line and "entry count inconsistent" not in line), end="")
if aapt.returncode:
    raise SystemExit(f"aapt failed ({aapt.returncode})")

# The code's literal ids have anim at type 0x01, where aapt v1 must put attr: the two swap places.
types = {type: int(value, 16) >> 16 & 0xff for (type, _), (kind, value) in read_symbols(os.path.join(out, "R.txt")).items()
         if kind == "int"}
if types.get("anim", 1) != 1:
    swap_types(apk, gen, os.path.join(out, "R.txt"), 1, types["anim"])

# aapt v1 would write the whole R into every --extra-packages package (2.7 MB each); each library's R instead
# lists only the names of its R.txt.
symbols = read_symbols(os.path.join(out, "R.txt"))
library_names = {}
for aar in aars:
    with open(os.path.join(args.aar_res, aar, "AndroidManifest.xml"), encoding="utf-8") as f:
        package = re.search(r'package="([^"]*)"', f.read()).group(1)
    library_names.setdefault(package, set()).update(read_symbols(os.path.join(args.aar_res, aar, "R.txt")))
for package, names in library_names.items():
    if names and package not in [APP_PACKAGE] + EXTRA_PACKAGES:
        write_r(package, names, symbols, gen)

config = os.path.join(out, "test-config", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write(f"android_merged_manifest={os.path.abspath(args.manifest)}\n"
            f"android_resource_apk={apk}\n"
            f"android_custom_package={APP_PACKAGE}\n")
