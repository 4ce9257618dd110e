#!/usr/bin/env python3
"""Build step run by Maven in generate-sources: unpacks the AARs that copy-dependencies put under
target/aars (and target/test-aars), puts their classes on the class paths, makes their res/ readable
by Debian's aapt v1 and runs aapt to build R and the binary resources that Robolectric reads."""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
TARGET = os.path.join(BASE, 'target')
UNPACKED = os.path.join(TARGET, 'aar-unpacked')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(BASE, 'src/main/AndroidManifest.xml')
APP_EXTRA_PACKAGES = ['app.nightmode.ui']


def unpack_jar(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for name in z.namelist():
            if name.endswith('.class'):
                z.extract(name, dest)


def unpack_aars(folder, classes, skip=()):
    libs = []
    for aar in sorted(glob.glob(os.path.join(folder, '*.aar'))):
        name = os.path.basename(aar)[:-4]
        if name in skip:
            continue
        out = os.path.join(UNPACKED, name)
        if not os.path.isdir(out):
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
        for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar')):
            if os.path.isfile(jar):
                unpack_jar(jar, classes)
        libs.append(name)
    return libs


def qualifier_too_new(folder):
    m = re.search(r'-v(\d+)$', folder)
    return m is not None and int(m.group(1)) > 29


def resolve_macros(values_dirs):
    macros = {}
    for d in values_dirs:
        for f in glob.glob(os.path.join(d, '*.xml')):
            for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
                macros[name] = value.strip()
    return macros


def patch_text(text, macros, layout):
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'@macro/([A-Za-z0-9_]+)', lambda m: macros[m.group(1)], text)
    text = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<dimen name="([^"]+)">(-?[0-9.]+%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    if layout:
        text = re.sub(r'"@id/', '"@+id/', text)
    return text


def copy_res(src, dest):
    dirs = [d for d in sorted(os.listdir(src)) if not qualifier_too_new(d)]
    macros = resolve_macros([os.path.join(src, d) for d in dirs if d.startswith('values')])
    for d in dirs:
        os.makedirs(os.path.join(dest, d), exist_ok=True)
        for f in os.listdir(os.path.join(src, d)):
            path = os.path.join(src, d, f)
            if f.endswith('.xml'):
                text = patch_text(open(path, encoding='utf-8').read(), macros, d.startswith('layout'))
                open(os.path.join(dest, d, f), 'w', encoding='utf-8').write(text)
            else:
                shutil.copy(path, os.path.join(dest, d, f))


def main():
    classes = os.path.join(TARGET, 'classes')
    test_classes = os.path.join(TARGET, 'test-classes')
    libs = unpack_aars(os.path.join(TARGET, 'aars'), classes)
    unpack_aars(os.path.join(TARGET, 'test-aars'), test_classes, skip=set(libs))

    res_root = os.path.join(TARGET, 'lib-res')
    shutil.rmtree(res_root, ignore_errors=True)
    res_dirs, packages = [], list(APP_EXTRA_PACKAGES)
    for lib in libs:
        out = os.path.join(UNPACKED, lib)
        rtxt = os.path.join(out, 'R.txt')
        if os.path.isdir(os.path.join(out, 'res')):
            copy_res(os.path.join(out, 'res'), os.path.join(res_root, lib))
            res_dirs.append(os.path.join(res_root, lib))
        if os.path.isfile(rtxt) and os.path.getsize(rtxt) > 0:
            packages.append(re.search(r'package="([^"]+)"', open(os.path.join(out, 'AndroidManifest.xml')).read()).group(1))

    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST,
           '-S', os.path.join(BASE, 'src/main/res')]
    for d in res_dirs:
        cmd += ['-S', d]
    cmd += ['-I', FRAMEWORK, '--extra-packages', ':'.join(packages),
            '-J', gen, '-F', os.path.join(TARGET, 'resources.ap_')]
    subprocess.run(cmd, check=True)

    config = os.path.join(test_classes, 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
                % (MANIFEST, os.path.join(TARGET, 'resources.ap_'), 'com.brarenor.sa.jobhunt'))


if __name__ == '__main__':
    main()
