#!/usr/bin/env python3
"""Links the app's resources with its AARs' through Debian's aapt v1, for Robolectric.

Called by Maven (generate-sources) with the project folder. It
- unpacks each AAR that target/aar holds: classes.jar (and libs/*.jar) into target/classes, the test AARs'
  into target/test-classes, their res (with the edits aapt v1 needs) into target/aar/<name>/res;
- links src/main/AndroidManifest.xml and src/main/res (first, so the app wins) with the libraries' res into
  target/resources.apk, and writes the libraries' R classes into target/generated-sources/r;
- makes resource types 0x01 and 0x04 trade places in the apk and in those R classes, since aapt v1 wants attr
  at 0x01 while the app's R.java has anim there (res/values/public.xml pins the anims at 0x04).
The app's own R is the committed src/main/java/com/app/kunga/R.java, so aapt's copy of it is dropped.
It also writes target/kotlin.args and target/kotlin-test.args (-classpath for kotlinc: the AARs' classes.jar
before the Maven class path given as the second argument), since kotlinc does not find the nested classes of
the AARs in target/classes.
"""
import glob
import os
import re
import shutil
import struct
import subprocess
import sys
import zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
TEST_AARS = ('monitor', 'espresso-idling-resource')
# aapt v1 gives the first -S priority: the app, then these, then the rest, core last.
ORDER = ['material', 'appcompat-resources', 'appcompat', 'constraintlayout', 'navigation-fragment',
         'navigation-runtime', 'navigation-common', 'fragment', 'activity']
SWAP = {0x01: 0x04, 0x04: 0x01}
MACROS = {}


def unpack(aar, name, target):
    out = os.path.join(target, 'aar', name)
    classes = os.path.join(target, 'test-classes' if name in TEST_AARS else 'classes')
    stamp = os.path.join(out, '.unpacked')
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar) \
            and os.path.isdir(os.path.join(classes, 'META-INF')):
        return out
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    with zipfile.ZipFile(aar) as z:
        for n in z.namelist():
            if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                jar = z.extract(n, out)
                with zipfile.ZipFile(jar) as j:
                    j.extractall(classes, [m for m in j.namelist()
                                           if not re.fullmatch(r'META-INF/[^/]*\.(MF|SF|RSA|DSA)', m)])
            elif n in ('AndroidManifest.xml', 'R.txt') or (n.startswith('res/') and keep_res_dir(n)):
                z.extract(n, out)
    for path in glob.glob(os.path.join(out, 'res', 'values*', '*.xml')):
        text = open(path, encoding='utf-8').read()
        MACROS.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    open(stamp, 'w').close()
    return out


def keep_res_dir(n):
    parts = n.split('/')
    if len(parts) < 3:
        return False
    quals = parts[1].split('-')[1:]
    # Folders for APIs above framework-res's 29, and translations, are left out.
    if any(re.fullmatch(r'v(\d+)', q) and int(q[1:]) > 29 for q in quals):
        return False
    return not any(re.fullmatch(r'[a-z]{2,3}|b\+.*', q) for q in quals)


def edit_res_file(path):
    text = open(path, encoding='utf-8').read()
    text = re.sub(r'@macro/([A-Za-z0-9_]+)', lambda m: MACROS[m.group(1)], text)
    if '/values' in path:
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
        text = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', edit_styleable, text, flags=re.S)
    else:
        text = text.replace('"@id/', '"@+id/')
    open(path, 'w', encoding='utf-8').write(text)


def edit_styleable(m):
    seen = set()

    def attr(a):
        whole, attr_name = a.group(0), a.group(1)
        if attr_name.startswith('android:'):
            if attr_name in seen or attr_name == 'android:lStar':
                return ''
            seen.add(attr_name)
            return re.sub(r'\s+format="[^"]*"', '', whole)
        return whole
    return re.sub(r'<attr\b[^>]*?\bname="([^"]+)"[^>]*?/>', attr, m.group(0))


def manifest_package(res_root):
    text = open(os.path.join(res_root, 'AndroidManifest.xml'), encoding='utf-8').read()
    return re.search(r'package="([^"]+)"', text).group(1)


# ---- type 0x01 <-> 0x04 in the linked apk ----

def swap_id(value):
    if value >> 24 == 0x7f and (value >> 16) & 0xff in SWAP:
        return (value & 0xff00ffff) | (SWAP[(value >> 16) & 0xff] << 16)
    return value


def swap_value(buf, pos):
    """Res_value at pos: size(2) res0(1) dataType(1) data(4); references and attributes are swapped."""
    if buf[pos + 3] in (0x01, 0x02, 0x07, 0x08):
        struct.pack_into('<I', buf, pos + 4, swap_id(struct.unpack_from('<I', buf, pos + 4)[0]))


def swap_table(data):
    buf = bytearray(data)
    header_size = struct.unpack_from('<H', buf, 2)[0]
    pos = header_size
    while pos < len(buf):
        ctype, chsize, csize = struct.unpack_from('<HHI', buf, pos)
        if ctype == 0x0200:
            buf[pos:pos + csize] = swap_package(buf[pos:pos + csize])
        pos += csize
    return bytes(buf)


def swap_package(pkg):
    chsize = struct.unpack_from('<H', pkg, 2)[0]
    pkg_id = struct.unpack_from('<I', pkg, 8)[0]
    type_strings = struct.unpack_from('<I', pkg, 8 + 4 + 256)[0]
    if pkg_id != 0x7f:
        return pkg
    # The type names: index 0 is type 1. Swap the offsets of "attr" (0) and "anim" (3).
    count = struct.unpack_from('<I', pkg, type_strings + 8)[0]
    offsets = type_strings + struct.unpack_from('<H', pkg, type_strings + 2)[0]
    if count < 4 or type_name(pkg, type_strings, 0) != 'attr':
        raise SystemExit('link_resources: type 1 is not attr; the swap was done already or aapt changed')
    o0, o3 = struct.unpack_from('<II', pkg, offsets)[0], struct.unpack_from('<I', pkg, offsets + 12)[0]
    struct.pack_into('<I', pkg, offsets, o3)
    struct.pack_into('<I', pkg, offsets + 12, o0)
    # Chunks after the header: string pools and other chunks first, then one group per type.
    pos = chsize
    head, groups = [], []
    while pos < len(pkg):
        ctype, _, csize = struct.unpack_from('<HHI', pkg, pos)
        chunk = bytearray(pkg[pos:pos + csize])
        if ctype in (0x0201, 0x0202):
            chunk[8] = SWAP.get(chunk[8], chunk[8])
            if ctype == 0x0201:
                swap_type_chunk(chunk)
            else:
                groups.append([chunk[8], []])
            groups[-1][1].append(bytes(chunk))
        else:
            head.append(bytes(chunk))
        pos += csize
    groups.sort(key=lambda g: g[0])
    return bytes(pkg[:chsize]) + b''.join(head) + b''.join(b''.join(g[1]) for g in groups)


def type_name(pkg, pool, index):
    hsize = struct.unpack_from('<H', pkg, pool + 2)[0]
    flags, strings_start = struct.unpack_from('<II', pkg, pool + 16)
    off = pool + strings_start + struct.unpack_from('<I', pkg, pool + hsize + 4 * index)[0]
    if flags & 0x100:  # UTF-8: char count, byte count, bytes
        n = pkg[off + 1]
        return pkg[off + 2:off + 2 + n].decode('utf-8')
    n = struct.unpack_from('<H', pkg, off)[0]
    return pkg[off + 2:off + 2 + 2 * n].decode('utf-16-le')


def swap_type_chunk(chunk):
    hsize = struct.unpack_from('<H', chunk, 2)[0]
    flags = chunk[9]
    count, entries_start = struct.unpack_from('<II', chunk, 12)
    offsets = []
    for i in range(count):
        if flags & 0x01:  # sparse: idx(2), offset/4(2)
            offsets.append(struct.unpack_from('<H', chunk, hsize + 4 * i + 2)[0] * 4)
        elif flags & 0x02:  # 16-bit offsets, in units of 4
            o = struct.unpack_from('<H', chunk, hsize + 2 * i)[0]
            offsets.append(None if o == 0xffff else o * 4)
        else:
            o = struct.unpack_from('<I', chunk, hsize + 4 * i)[0]
            offsets.append(None if o == 0xffffffff else o)
    for o in offsets:
        if o is None:
            continue
        e = entries_start + o
        esize, eflags = struct.unpack_from('<HH', chunk, e)
        if eflags & 0x0001:  # complex: parent, count, then name + Res_value per map
            parent, n = struct.unpack_from('<II', chunk, e + 8)
            struct.pack_into('<I', chunk, e + 8, swap_id(parent))
            m = e + esize
            for _ in range(n):
                struct.pack_into('<I', chunk, m, swap_id(struct.unpack_from('<I', chunk, m)[0]))
                swap_value(chunk, m + 4)
                m += 12
        else:
            swap_value(chunk, e + esize)


def swap_xml(data):
    buf = bytearray(data)
    pos = struct.unpack_from('<H', buf, 2)[0]
    while pos < len(buf):
        ctype, chsize, csize = struct.unpack_from('<HHI', buf, pos)
        if ctype == 0x0180:
            for p in range(pos + chsize, pos + csize, 4):
                struct.pack_into('<I', buf, p, swap_id(struct.unpack_from('<I', buf, p)[0]))
        elif ctype == 0x0102:
            ext = pos + chsize
            start, size, count = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(count):
                swap_value(buf, ext + start + i * size + 12)
        elif ctype == 0x0104:
            swap_value(buf, pos + chsize + 4)
        pos += csize
    return bytes(buf)


def swap_apk(apk):
    with zipfile.ZipFile(apk) as z:
        entries = [(i, z.read(i.filename)) for i in z.infolist()]
    tmp = apk + '.tmp'
    with zipfile.ZipFile(tmp, 'w') as out:
        for info, data in entries:
            if info.filename == 'resources.arsc':
                data = swap_table(data)
            elif info.filename.endswith('.xml') and data[:2] == b'\x03\x00':
                data = swap_xml(data)
            zi = zipfile.ZipInfo(info.filename, info.date_time)
            if info.filename == 'resources.arsc' or info.filename.endswith('.png'):
                zi.compress_type = zipfile.ZIP_STORED
                # An extra field pads the data to a 4-byte boundary.
                start = out.fp.tell() + 30 + len(info.filename.encode()) + 4
                zi.extra = struct.pack('<HH', 0xd935, (-start) % 4) + b'\0' * ((-start) % 4)
            else:
                zi.compress_type = zipfile.ZIP_DEFLATED
            out.writestr(zi, data)
    os.replace(tmp, apk)


def read_r(path):
    """aapt's R.java for the app's package, as {type: {name: value}}, with types 0x01 and 0x04 swapped."""
    text = open(path, encoding='utf-8').read()
    text = re.sub(r'0x7f0([14])([0-9a-f]{4})', lambda m: '0x7f0%s%s' % ('4' if m.group(1) == '1' else '1', m.group(2)), text)
    table = {}
    for part in re.split(r'public static final class ', text)[2:]:
        fields = table.setdefault(part.split()[0], {})
        for name, value in re.findall(r'public static (?:final )?int(?:\[\])? (\w+)\s*=\s*([^;]+);', part):
            fields[name] = ' '.join(value.split())
    # core's ColorStateListItem lost android:lStar (unknown to framework-res 29); the library code reads it by
    # index, so it goes back in with android.R.attr.lStar's id in android-all 15.
    styleable = table.get('styleable', {})
    if 'ColorStateListItem' in styleable:
        ids = styleable['ColorStateListItem'].strip('{} ').split(', ')
        at = sum(1 for i in ids if i.startswith('0x01'))
        styleable['ColorStateListItem'] = '{ %s }' % ', '.join(ids[:at] + ['0x01010647'] + ids[at:])
        for name, value in list(styleable.items()):
            if name.startswith('ColorStateListItem_') and int(value) >= at:
                styleable[name] = str(int(value) + 1)
        styleable['ColorStateListItem_android_lStar'] = str(at)
    return table


def write_library_r(table, lib, gen):
    """One R class a library, with the symbols its R.txt names, at the ids of the linked table."""
    package = manifest_package(lib)
    rtxt = os.path.join(lib, 'R.txt')
    lines = ['package %s;' % package, 'public final class R {']
    types = {}
    for line in open(rtxt, encoding='utf-8') if os.path.exists(rtxt) else []:
        kind, rtype, name = line.split()[:3]
        if name in table.get(rtype, {}):
            types.setdefault(rtype, []).append('        public static %s %s = %s;' % (
                'final int[]' if kind == 'int[]' else 'int', name, table[rtype][name]))
    for rtype, fields in types.items():
        lines += ['    public static final class %s {' % rtype] + fields + ['    }']
    out = os.path.join(gen, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(out), exist_ok=True)
    open(out, 'w', encoding='utf-8').write('\n'.join(lines + ['}', '']))


def main():
    root = os.path.abspath(sys.argv[1])
    target = os.path.join(root, 'target')
    gen = os.path.join(target, 'generated-sources', 'r')
    apk = os.path.join(target, 'resources.apk')
    libs = [unpack(a, os.path.basename(a)[:-4], target) for a in sorted(glob.glob(os.path.join(target, 'aar', '*.aar')))]
    libs = [l for l in libs if os.path.basename(l) not in TEST_AARS and os.path.isdir(os.path.join(l, 'res'))]
    for l in libs:
        if not os.path.exists(os.path.join(l, '.edited')):
            for path in glob.glob(os.path.join(l, 'res', '**', '*.xml'), recursive=True):
                edit_res_file(path)
            open(os.path.join(l, '.edited'), 'w').close()
    libs.sort(key=lambda l: ORDER.index(os.path.basename(l)) if os.path.basename(l) in ORDER
              else len(ORDER) + (1 if os.path.basename(l) == 'core' else 0))
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    os.makedirs(os.path.join(target, 'assets'), exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id',
           '-M', os.path.join(root, 'src', 'main', 'AndroidManifest.xml'), '-S', os.path.join(root, 'src', 'main', 'res')]
    for l in libs:
        cmd += ['-S', os.path.join(l, 'res')]
    cmd += ['-I', FRAMEWORK, '-F', apk, '-J', os.path.join(target, 'aapt-r')]
    os.makedirs(os.path.join(target, 'aapt-r'), exist_ok=True)
    subprocess.run(cmd, check=True)
    swap_apk(apk)
    table = read_r(os.path.join(target, 'aapt-r', 'com', 'app', 'kunga', 'R.java'))
    for l in libs:
        write_library_r(table, l, gen)
    jars = glob.glob(os.path.join(target, 'aar', '*', '*.jar')) + glob.glob(os.path.join(target, 'aar', '*', 'libs', '*.jar'))
    maven = [p for p in sys.argv[2].split(os.pathsep) if p != os.path.join(target, 'classes')]
    for name, extra in (('kotlin.args', []), ('kotlin-test.args', [os.path.join(target, 'classes')])):
        with open(os.path.join(target, name), 'w') as f:
            f.write('-classpath %s\n-Xnullability-annotations=@android.annotation:ignore\n-Xskip-metadata-version-check\n' % os.pathsep.join(jars + extra + maven))


if __name__ == '__main__':
    main()
