#!/usr/bin/env python3
"""Writes a layout with just the views that Java code looks up or binds in it.

    python3 build/layouts.py LAYOUT [SOURCE[:VAR][@FIRST-LAST] ...]

For each SOURCE (a .java file): with :VAR, the views looked up as VAR.findViewById(R.id.x) or
set through a row's holder, VAR.setText(R.id.x, ...); without, the views bound by @BindView or
@OnClick (a TextView unless typed elsewhere), by a kept _ViewBinding (findRequiredView...), looked
up by a bare findViewById, a fragment's container (add/replace(R.id.x, ...)), and the title bar's
iv_back and tv_title when it calls changeTitle. Each view's type comes from its cast, its binding
or the field it is assigned to, resolved through the file's imports. @FIRST-LAST reads only those
lines of SOURCE (where one variable name stands for two layouts). src/main/res/layout/LAYOUT.xml
is written as a vertical LinearLayout holding one view per id, in the order found; an existing
layout is left as it is and the ids it lacks are listed. Words on buttons, hints and nesting
(a RadioGroup's buttons) are added by hand afterwards.
"""
import os, re, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LAYOUTS = os.path.join(ROOT, 'src', 'main', 'res', 'layout')
PLAIN = ('android.widget.', 'android.view.', 'android.webkit.')


def imports(text):
    return {m.group(2): m.group(1) + m.group(2)
            for m in re.finditer(r'^import\s+([\w.]+\.)(\w+)\s*;', text, re.M)}


def field_type(text, name):
    m = re.search(r'\b([A-Z]\w*)(?:<[^>]*>)?\s+' + re.escape(name) + r'\s*[;=]', text)
    return m.group(1) if m else 'View'


def views(path, var, lines):
    text = open(path, encoding='utf-8').read()
    names = imports(text)
    if lines:
        first, last = map(int, lines.split('-'))
        text = '\n'.join(text.split('\n')[first - 1:last])
    found = []
    if var:
        v = re.escape(var)
        # a row's BaseViewHolder: helper.setText(R.id.x, ...) and the like
        for m in re.finditer(v + r'\.(set\w+|getView)\(\s*R\.id\.(\w+)', text):
            found.append((m.group(2), 'TextView' if m.group(1).startswith('setText') else
                          'ImageView' if m.group(1).startswith('setImage') else 'View'))
        for m in re.finditer(r'(?:\(\s*(\w+)\s*\)\s*)?(?:(\w+)\s*=\s*)?' + v
                             + r'\.findViewById\(\s*R\.id\.(\w+)\s*\)', text):
            found.append((m.group(3), m.group(1) or (field_type(text, m.group(2)) if m.group(2) else 'View')))
    else:
        for m in re.finditer(r'@BindView\(\s*R\.id\.(\w+)\s*\)\s*(?:\w+\s+)*?([A-Z]\w*)\s+\w+\s*;', text):
            found.append((m.group(1), m.group(2)))
        for m in re.finditer(r'\.(?:add|replace)\(\s*R\.id\.(\w+)\s*,', text):
            found.append((m.group(1), 'FrameLayout'))  # a fragment's container
        for m in re.finditer(r'@OnClick\(([^)]*)\)', text):
            found += [(i, 'TextView') for i in re.findall(r'R\.id\.(\w+)', m.group(1))]
        for m in re.finditer(r'findRequiredViewAsType\(\s*\w+,\s*R\.id\.(\w+),\s*"[^"]*",\s*(\w+)\.class', text):
            found.append((m.group(1), m.group(2)))
        for m in re.finditer(r'castView\(\s*\w+,\s*R\.id\.(\w+),\s*"[^"]*",\s*(\w+)\.class', text):
            found.append((m.group(1), m.group(2)))
        for m in re.finditer(r'findRequiredView\(\s*\w+,\s*R\.id\.(\w+)', text):
            found.append((m.group(1), 'View'))
        if re.search(r'\bchangeTitle\(', text):
            # BaseActivity.changeTitle shows these two of the title bar
            found += [('iv_back', 'ImageView'), ('tv_title', 'TextView')]
        for m in re.finditer(r'(?:\(\s*(\w+)\s*\)\s*)?(?:(\w+)\s*=\s*)?(?<![\w.])findViewById\(\s*R\.id\.(\w+)\s*\)', text):
            found.append((m.group(3), m.group(1) or (field_type(text, m.group(2)) if m.group(2) else 'View')))
    out = []
    for vid, simple in found:
        full = names.get(simple, 'android.widget.' + simple if simple != 'View' else 'android.view.View')
        out.append((vid, full))
    return out


def tag(full):
    for p in PLAIN:
        if full.startswith(p):
            return full[len(p):]
    return full


def main(layout, specs):
    ids = {}
    for spec in specs:
        spec, _, lines = spec.partition('@')
        path, _, var = spec.partition(':')
        for vid, full in views(path, var, lines):
            # a type found later (a cast, a binding) wins over a plain View or a click's TextView
            if vid not in ids or ids[vid] == 'android.view.View' or (
                    ids[vid] == 'android.widget.TextView' and full != 'android.view.View'):
                ids[vid] = full
    target = os.path.join(LAYOUTS, layout + '.xml')
    if os.path.exists(target):
        text = open(target, encoding='utf-8').read()
        missing = [i for i in ids if '@+id/' + i + '"' not in text]
        print('%s exists; ids it lacks: %s' % (layout, ' '.join(missing) or 'none'))
        return
    lines = ['<?xml version="1.0" encoding="utf-8"?>',
             '<LinearLayout xmlns:android="http://schemas.android.com/apk/res/android"',
             '    android:layout_width="match_parent"',
             '    android:layout_height="match_parent"',
             '    android:orientation="vertical">']
    for vid, full in ids.items():
        lines += ['    <%s' % tag(full),
                  '        android:id="@+id/%s"' % vid,
                  '        android:layout_width="match_parent"',
                  '        android:layout_height="wrap_content" />']
    lines.append('</LinearLayout>')
    with open(target, 'w', encoding='utf-8') as f:
        f.write('\n'.join(lines) + '\n')
    print('wrote %s: %d views' % (layout, len(ids)))


if __name__ == '__main__':
    if len(sys.argv) < 2:
        sys.exit(__doc__)
    main(sys.argv[1], sys.argv[2:])
