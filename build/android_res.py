#!/usr/bin/env python3
"""Android part of the Maven build, run in generate-sources (see pom.xml).

1. Unpacks every AAR that copy-dependencies left in target/aar/<scope>/: its classes.jar and
   libs/*.jar go into target/classes (target/test-classes for test-scope AARs), its res/ is
   made readable for Debian's aapt1 (API 29 framework), its manifest is merged into the app's.
2. Writes a public.xml from the committed R.java for every resource defined in src/main/res,
   so aapt gives each exactly the id that R.java holds.
3. Packages manifest, resources and assets with aapt into target/resources.ap_ and writes each
   library package's R class (ids of this build) into target/generated-sources/r.
4. Writes com/android/tools/test_config.properties, which Robolectric reads.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile
import xml.etree.ElementTree as ET

BASE = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
TARGET = os.path.join(BASE, 'target')
APP_RES = os.path.join(BASE, 'src/main/res')
APP_PACKAGE = 'dev.bhakti.jap.counter'
R_PACKAGE = 'dev.bhakti.jap'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
ANDROID_NS = 'http://schemas.android.com/apk/res/android'
A = '{%s}' % ANDROID_NS
ET.register_namespace('android', ANDROID_NS)
ET.register_namespace('tools', 'http://schemas.android.com/tools')

# Language qualifiers of library translations are left out; the app speaks English and Hindi.
LANG = re.compile(r'^(?!hi$)([a-z]{2,3}|b\+.*)$')


def skip_res_dir(name):
    quals = name.split('-')[1:]
    if any(re.fullmatch(r'v(\d+)', q) and int(q[1:]) >= 30 for q in quals):
        return True
    return any(LANG.match(q) for q in quals)


def unpack_aar(aar, scope):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(TARGET, 'aar-unpacked', name)
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
    classes = os.path.join(TARGET, 'test-classes' if scope == 'test' else 'classes')
    for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar')):
        if os.path.isfile(jar):
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if not re.match(r'META-INF/.*\.(SF|RSA|DSA)$', entry):
                        z.extract(entry, classes)
    return out


def expand_macros(text, macros):
    return re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)


def fix_values(text, macros):
    for _ in range(5):
        text = expand_macros(text, macros)
    text = re.sub(r'<macro\b[^>]*>.*?</macro>', '', text, flags=re.S)
    text = re.sub(r'<id name=', '<item type="id" name=', text)
    text = re.sub(r'<item type="id" name="([^"]+)"\s*/>', r'<item type="id" name="\1"></item>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
    text = re.sub(r'<attr\b[^>]*name="android:[^"]+"[^>]*>',
                  lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)
    text = text.replace('name="android:lStar"', 'name="android_lStar" format="float"')
    return text


def copy_lib_res(src, dst):
    """Copies a library's res/ and rewrites what aapt1 cannot read."""
    macros = {}
    for f in glob.glob(os.path.join(src, 'values*', '*.xml')):
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[m.group(1)] = m.group(2).strip()
    for d in os.listdir(src):
        if skip_res_dir(d) or not os.path.isdir(os.path.join(src, d)):
            continue
        os.makedirs(os.path.join(dst, d), exist_ok=True)
        for f in os.listdir(os.path.join(src, d)):
            s, t = os.path.join(src, d, f), os.path.join(dst, d, f)
            if not f.endswith('.xml'):
                shutil.copyfile(s, t)
                continue
            text = open(s, encoding='utf-8').read()
            if d.startswith('values'):
                text = fix_values(text, macros)
            else:
                text = expand_macros(text, macros)
                text = re.sub(r'"@id/', '"@+id/', text)
                text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
            open(t, 'w', encoding='utf-8').write(text)


def committed_ids():
    """type -> name -> id, from the committed R.java."""
    ids, kind = {}, None
    for line in open(os.path.join(BASE, 'src/main/java/dev/bhakti/jap/R.java'), encoding='utf-8'):
        m = re.search(r'static final class (\w+)', line)
        if m:
            kind = m.group(1)
        m = re.search(r'static final int (\w+) = (0x[0-9a-f]+);', line)
        if m:
            ids.setdefault(kind, {})[m.group(1)] = m.group(2)
    return ids


def app_defined():
    """(type, name) of every resource defined under src/main/res; ids separately."""
    defined, ids = set(), set()
    for d in os.listdir(APP_RES):
        kind = d.split('-')[0]
        for f in glob.glob(os.path.join(APP_RES, d, '*')):
            if kind == 'values':
                for el in ET.parse(f).getroot():
                    t = el.get('type') if el.tag == 'item' else el.tag
                    t = {'string-array': 'array', 'integer-array': 'array'}.get(t, t)
                    defined.add((t, el.get('name', '').replace('.', '_')))
            else:
                defined.add((kind, os.path.basename(f).split('.')[0]))
                if f.endswith('.xml'):
                    ids.update(re.findall(r'@\+id/(\w+)', open(f, encoding='utf-8').read()))
    return defined, ids


def write_public(dst):
    ids = committed_ids()
    defined, layout_ids = app_defined()
    lines = []
    for kind, names in ids.items():
        for name, value in names.items():
            if (kind, name) in defined or (kind == 'id' and name in layout_ids):
                lines.append('  <public type="%s" name="%s" id="%s"/>' % (kind, name if kind != 'style' else
                             style_name(name), value))
    os.makedirs(os.path.join(dst, 'values'), exist_ok=True)
    with open(os.path.join(dst, 'values', 'public.xml'), 'w', encoding='utf-8') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % '\n'.join(lines))
    with open(os.path.join(dst, 'values', 'ids.xml'), 'w', encoding='utf-8') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % '\n'.join(
            '  <item type="id" name="%s"/>' % n for n in sorted(layout_ids) if n in ids.get('id', {})))


STYLE_NAMES = {}


def style_name(java_name):
    if not STYLE_NAMES:
        for f in glob.glob(os.path.join(APP_RES, 'values*', '*.xml')):
            for el in ET.parse(f).getroot().iter('style'):
                STYLE_NAMES[el.get('name').replace('.', '_')] = el.get('name')
    return STYLE_NAMES.get(java_name, java_name)


def merge_manifest(lib_dirs):
    tree = ET.parse(os.path.join(BASE, 'src/main/AndroidManifest.xml'))
    root = tree.getroot()
    app = root.find('application')
    seen = {(e.tag, e.get(A + 'name')): e for e in list(root) + list(app)}
    for lib in lib_dirs:
        path = os.path.join(lib, 'AndroidManifest.xml')
        if not os.path.isfile(path):
            continue
        text = open(path, encoding='utf-8').read().replace('${applicationId}', APP_PACKAGE)
        lib_root = ET.fromstring(text)
        parts = [(root, e) for e in lib_root if e.tag in ('uses-permission', 'permission')]
        lib_app = lib_root.find('application')
        if lib_app is not None:
            parts += [(app, e) for e in lib_app]
        for parent, e in parts:
            key = (e.tag, e.get(A + 'name'))
            if key in seen:
                # The same component in several libraries (Firebase's ComponentDiscoveryService)
                # gathers the meta-data of all of them.
                names = {c.get(A + 'name') for c in seen[key]}
                seen[key].extend(c for c in e if c.get(A + 'name') not in names)
                continue
            seen[key] = e
            parent.append(e)
    out = os.path.join(TARGET, 'AndroidManifest.xml')
    tree.write(out, encoding='utf-8', xml_declaration=True)
    return out


def read_r_txt(path):
    entries = []
    for line in open(path, encoding='utf-8'):
        m = re.match(r'(int\[\]|int) (\w+) (\w+) (.*)', line.strip())
        if m:
            entries.append(m.groups())
    return entries


def write_library_r(lib_dirs, symbols):
    values = {(t, k, n): v for t, k, n, v in symbols}
    by_package = {}
    for lib in lib_dirs:
        r_txt, manifest = os.path.join(lib, 'R.txt'), os.path.join(lib, 'AndroidManifest.xml')
        if not (os.path.isfile(r_txt) and os.path.isfile(manifest)) or os.path.getsize(r_txt) == 0:
            continue
        package = ET.parse(manifest).getroot().get('package')
        if not package or package == R_PACKAGE:
            continue
        by_package.setdefault(package, {}).update({(t, k, n): v for t, k, n, v in read_r_txt(r_txt)})
    out_root = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(out_root, ignore_errors=True)
    for package, entries in by_package.items():
        kinds = {}
        for (t, k, n), v in sorted(entries.items()):
            value = values.get((t, k, n))
            if value is None:
                value = '{ }' if t == 'int[]' else '0'
            kinds.setdefault(k, []).append('    public static %s %s = %s;' % (t, n, value))
        body = '\n'.join('  public static final class %s {\n%s\n  }' % (k, '\n'.join(v)) for k, v in kinds.items())
        d = os.path.join(out_root, *package.split('.'))
        os.makedirs(d, exist_ok=True)
        with open(os.path.join(d, 'R.java'), 'w', encoding='utf-8') as f:
            f.write('package %s;\n\npublic final class R {\n%s\n}\n' % (package, body))


def main():
    lib_dirs, res_dirs = [], []
    libs_res = os.path.join(TARGET, 'res-libs')
    shutil.rmtree(libs_res, ignore_errors=True)
    for scope in ('compile', 'runtime', 'provided', 'test'):
        for aar in sorted(glob.glob(os.path.join(TARGET, 'aar', scope, '*.aar'))):
            lib = unpack_aar(aar, scope)
            if scope == 'test':
                continue
            lib_dirs.append(lib)
            if os.path.isdir(os.path.join(lib, 'res')) and os.listdir(os.path.join(lib, 'res')):
                dst = os.path.join(libs_res, os.path.basename(lib))
                copy_lib_res(os.path.join(lib, 'res'), dst)
                res_dirs.append(dst)
    public = os.path.join(TARGET, 'res-public')
    shutil.rmtree(public, ignore_errors=True)
    write_public(public)
    manifest = merge_manifest(lib_dirs)
    symbols_dir = os.path.join(TARGET, 'aapt-symbols')
    discard = os.path.join(TARGET, 'aapt-r')
    for d in (symbols_dir, discard):
        shutil.rmtree(d, ignore_errors=True)
        os.makedirs(d)
    apk = os.path.join(TARGET, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors', '-M', manifest,
           '-S', APP_RES, '-S', public]
    for d in res_dirs:
        cmd += ['-S', d]
    assets = os.path.join(BASE, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', FRAMEWORK, '-F', apk, '-J', discard, '--output-text-symbols', symbols_dir]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit(result.returncode)
    # aapt's own R for the app is dropped: the committed R.java holds the same ids.
    write_library_r(lib_dirs, read_r_txt(os.path.join(symbols_dir, 'R.txt')))
    props_dir = os.path.join(TARGET, 'classes', 'com', 'android', 'tools')
    os.makedirs(props_dir, exist_ok=True)
    with open(os.path.join(props_dir, 'test_config.properties'), 'w', encoding='utf-8') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
                % (manifest, apk, R_PACKAGE))


if __name__ == '__main__':
    main()
