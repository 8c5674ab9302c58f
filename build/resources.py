#!/usr/bin/env python3
"""Unpacks the AAR dependencies that Maven copied to target/aars and makes R with aapt.

Maven puts no AAR on a class path: each AAR's classes.jar and libs/*.jar are unzipped into
target/classes (test-only AARs into target/test-classes; the support-v4 classes that bga-banner's
bytecode needs come without their res). The libraries' res folders are
rewritten for Debian's aapt (v1) and linked with src/main/res and src/main/assets into
target/resources.ap_, which Robolectric reads; R.java lands in target/generated-sources/r.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def aars(scope):
    return sorted(glob.glob(os.path.join(T, 'aars', scope, '*', '*.aar')))


def unpack(aar, classes):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(T, 'aars', 'x', name)
    stamp = os.path.join(out, '.done-' + os.path.basename(classes))
    if not os.path.exists(stamp):
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        jars = [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar'))
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for e in z.namelist():
                        if e.endswith('.class') and not e.startswith('META-INF/'):
                            z.extract(e, classes)
        open(stamp, 'w').close()
    return out


def fix_values(text):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*([0-9.]+%)\s*</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    return re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe_attrs, text, flags=re.S)


def dedupe_attrs(m):
    seen = set()

    def once(a):
        if a.group(1) in seen:
            return ''
        seen.add(a.group(1))
        return a.group(0)
    return re.sub(r'<attr\s+name="([^"]+)"[^>]*/>', once, m.group(0))


def fixed_res(out):
    res = os.path.join(out, 'res')
    if not os.path.isdir(res) or not os.listdir(res):
        return None
    dst = os.path.join(out, 'res-aapt')
    if os.path.isdir(dst):
        return dst
    for d in os.listdir(res):
        if re.search(r'-v(3[1-9]|[4-9][0-9])\b', d):
            continue
        for f in os.listdir(os.path.join(res, d)):
            src = os.path.join(res, d, f)
            os.makedirs(os.path.join(dst, d), exist_ok=True)
            if f.endswith('.xml'):
                with open(src, encoding='utf-8') as fh:
                    text = fh.read()
                if d.startswith('values'):
                    text = fix_values(text)
                else:
                    text = text.replace('"@id/', '"@+id/')
                with open(os.path.join(dst, d, f), 'w', encoding='utf-8') as fh:
                    fh.write(text)
            else:
                shutil.copy(src, os.path.join(dst, d, f))
    return dst


def package_of(out):
    m = os.path.join(out, 'AndroidManifest.xml')
    if os.path.exists(m):
        with open(m, encoding='utf-8') as fh:
            found = re.search(r'package="([^"]+)"', fh.read())
            if found:
                return found.group(1)
    return None


def main():
    classes = os.path.join(T, 'classes')
    test_classes = os.path.join(T, 'test-classes')
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    main_names = set()
    res_dirs, packages = [], []
    for aar in aars('main'):
        main_names.add(os.path.basename(aar))
        out = unpack(aar, classes)
        r = fixed_res(out)
        p = package_of(out)
        if r:
            res_dirs.append(r)
        if p and p not in packages and p != 'com.welvano':
            packages.append(p)
    for aar in aars('classes-only'):
        unpack(aar, classes)
    for aar in aars('test'):
        if os.path.basename(aar) not in main_names:
            unpack(aar, test_classes)
    gen = os.path.join(T, 'generated-sources', 'r')
    os.makedirs(gen, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK,
           '-S', os.path.join(ROOT, 'src/main/res')]
    for r in res_dirs:
        cmd += ['-S', r]
    cmd += ['-A', os.path.join(ROOT, 'src/main/assets')]
    cmd += ['--extra-packages', ':'.join(packages), '-J', gen, '-F', os.path.join(T, 'resources.ap_')]
    sys.exit(subprocess.call(cmd))


if __name__ == '__main__':
    main()
