#!/usr/bin/env python3
"""Writes a data-binding layout's binding classes (XBinding and XBindingImpl) in the form the Android build
generates for layouts without variables: views with an id are found by id, <include>s by their layout tag
under the root. Reads the layout itself (root tag android:tag="layout/NAME_0").
Usage: gen_databinding_includes.py RES_DIR R_PACKAGE BINDING_PACKAGE OUT_DIR LAYOUT..."""
import os, sys, xml.etree.ElementTree as ET
A = '{http://schemas.android.com/apk/res/android}'
res, rpkg, bpkg, out = sys.argv[1:5]
PKG = {'View': 'android.view', 'ViewStub': 'android.view', 'WebView': 'android.webkit'}

def camel(s, upper=False):
    parts = s.split('_')
    c = parts[0] + ''.join(p[:1].upper() + p[1:] for p in parts[1:])
    return c[:1].upper() + c[1:] if upper else c

def fq(tag):
    return tag if '.' in tag else PKG.get(tag, 'android.widget') + '.' + tag

def gen(layout):
    root = ET.parse(os.path.join(res, 'layout', layout + '.xml')).getroot()
    cls = camel(layout, True) + 'Binding'
    rtype = fq(root.tag)
    rid = root.get(A + 'id')
    fields = []       # (name, type, slot)
    ids = []          # (id, slot)
    includes = []     # (layout, slot)
    slot = 1
    for ch in root:
        cid = ch.get(A + 'id')
        if ch.tag == 'include':
            lay = ch.get('layout').split('/')[1]
            includes.append((lay, slot))
            if cid:
                fields.append((camel(cid.split('/')[1]), bpkg + '.' + camel(lay, True) + 'Binding', slot))
            slot += 1
            continue
    for el in root.iter():
        if el is root or el.tag == 'include':
            continue
        cid = el.get(A + 'id')
        if cid:
            name = cid.split('/')[1]
            fields.append((camel(name), fq(el.tag), slot))
            ids.append((name, slot))
            slot += 1
    count = slot
    if rid:
        fields.append((camel(rid.split('/')[1]), rtype, 0))
    fields.sort(key=lambda f: f[0])
    # abstract binding
    B = ['package %s;' % bpkg, '', 'import android.view.LayoutInflater;', 'import android.view.View;', 'import android.view.ViewGroup;',
         'import androidx.annotation.NonNull;', 'import androidx.annotation.Nullable;', 'import androidx.databinding.DataBindingUtil;',
         'import androidx.databinding.ViewDataBinding;', 'import %s.R;' % rpkg, '', 'public abstract class %s extends ViewDataBinding {' % cls]
    for n, t, _ in fields:
        B += ['  @NonNull', '  public final %s %s;' % (t, n), '']
    B += ['  protected %s(Object _bindingComponent, View _root, int _localFieldCount%s) {' % (cls, ''.join(', %s %s' % (t, n) for n, t, _ in fields)),
          '    super(_bindingComponent, _root, _localFieldCount);']
    B += ['    this.%s = %s;' % (n, n) for n, _, _ in fields]
    B += ['  }', '',
          '  @NonNull', '  public static %s inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {' % cls,
          '    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());', '  }', '',
          '  @NonNull', '  @Deprecated', '  public static %s inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {' % cls,
          '    return ViewDataBinding.<%s>inflateInternal(inflater, R.layout.%s, root, attachToRoot, component);' % (cls, layout), '  }', '',
          '  @NonNull', '  public static %s inflate(@NonNull LayoutInflater inflater) {' % cls,
          '    return inflate(inflater, DataBindingUtil.getDefaultComponent());', '  }', '',
          '  @NonNull', '  @Deprecated', '  public static %s inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {' % cls,
          '    return ViewDataBinding.<%s>inflateInternal(inflater, R.layout.%s, null, false, component);' % (cls, layout), '  }', '',
          '  @NonNull', '  public static %s bind(@NonNull View view) {' % cls, '    return bind(view, DataBindingUtil.getDefaultComponent());', '  }', '',
          '  @NonNull', '  @Deprecated', '  public static %s bind(@NonNull View view, @Nullable Object component) {' % cls,
          '    return (%s)bind(component, view, R.layout.%s);' % (cls, layout), '  }', '}', '']
    # implementation
    I = ['package %s;' % bpkg, '', 'import android.util.SparseIntArray;', 'import android.view.View;', 'import androidx.annotation.NonNull;',
         'import androidx.annotation.Nullable;', 'import androidx.databinding.ViewDataBinding;', 'import %s.R;' % rpkg, '',
         'public class %sImpl extends %s {' % (cls, cls), '', '    @Nullable', '    private static final ViewDataBinding.IncludedLayouts sIncludes;',
         '    @Nullable', '    private static final SparseIntArray sViewsWithIds;', '    static {']
    if includes:
        I += ['        sIncludes = new ViewDataBinding.IncludedLayouts(%d);' % count,
              '        sIncludes.setIncludes(0,', '            new String[] {%s},' % ', '.join('"%s"' % l for l, _ in includes),
              '            new int[] {%s},' % ', '.join(str(s) for _, s in includes),
              '            new int[] {%s});' % ', '.join('R.layout.' + l for l, _ in includes)]
    else:
        I += ['        sIncludes = null;']
    I += ['        sViewsWithIds = new SparseIntArray();'] + ['        sViewsWithIds.put(R.id.%s, %d);' % (i, s) for i, s in ids] + ['    }']
    if not rid:
        I += ['    @NonNull', '    private final %s mboundView0;' % rtype]
    I += ['', '    public %sImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {' % cls,
          '        this(bindingComponent, root, mapBindings(bindingComponent, root, %d, sIncludes, sViewsWithIds));' % count, '    }',
          '    private %sImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {' % cls,
          '        super(bindingComponent, root, %d' % len(includes)]
    I += ['            , (%s) bindings[%d]' % (t, s) for _, t, s in fields]
    I += ['            );']
    if not rid:
        I += ['        this.mboundView0 = (%s) bindings[0];' % rtype, '        this.mboundView0.setTag(null);']
    else:
        I += ['        this.%s.setTag(null);' % camel(rid.split('/')[1])]
    for n, t, s in fields:
        if t.startswith(bpkg) and t.endswith('Binding'):
            I += ['        setContainedBinding(this.%s);' % n]
    I += ['        setRootTag(root);', '        invalidateAll();', '    }', '',
          '    @Override', '    public void invalidateAll() {', '        synchronized(this) {', '            mDirtyFlags = 0x%xL;' % (1 << len(includes)), '        }']
    I += ['        %s.invalidateAll();' % n for n, t, s in fields if t.startswith(bpkg) and t.endswith('Binding')]
    I += ['        requestRebind();', '    }', '', '    @Override', '    public boolean hasPendingBindings() {', '        synchronized(this) {',
          '            if (mDirtyFlags != 0) {', '                return true;', '            }', '        }']
    I += ['        if (%s.hasPendingBindings()) {' % n for n, t, s in fields if t.startswith(bpkg) and t.endswith('Binding') for _ in [0]]
    inc_fields = [n for n, t, s in fields if t.startswith(bpkg) and t.endswith('Binding')]
    I = I[:len(I) - len(inc_fields)]
    for n in inc_fields:
        I += ['        if (%s.hasPendingBindings()) {' % n, '            return true;', '        }']
    I += ['        return false;', '    }', '', '    @Override', '    public boolean setVariable(int variableId, @Nullable Object variable)  {',
          '        return true;', '    }', '', '    @Override', '    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {',
          '        super.setLifecycleOwner(lifecycleOwner);']
    I += ['        %s.setLifecycleOwner(lifecycleOwner);' % n for n in inc_fields]
    I += ['    }', '', '    @Override', '    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {', '        return false;', '    }', '',
          '    @Override', '    protected void executeBindings() {', '        synchronized(this) {', '            mDirtyFlags = 0;', '        }']
    I += ['        executeBindingsOn(%s);' % n for n in inc_fields]
    I += ['    }', '    private  long mDirtyFlags = 0xffffffffffffffffL;', '}', '']
    os.makedirs(out, exist_ok=True)
    open(os.path.join(out, cls + '.java'), 'w').write('\n'.join(B))
    open(os.path.join(out, cls + 'Impl.java'), 'w').write('\n'.join(I))

for l in sys.argv[5:]:
    gen(l)
