/*
 * Replaces ARouter's ClassUtils.getFileNameByPackageName under Robolectric, returning the fully
 * qualified names of the classes that sit directly in the given package. It walks every class-path
 * entry: directories are listed under the package's folder, and jars are scanned for entries in
 * that folder. In both cases subpackages are left out, and an entry that is neither a directory
 * nor a jar file is skipped.
 */
package com.lanradex.appointment2.host;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * The host's step that Robolectric lacks: on a device ARouter finds its generated route classes by
 * scanning the APK's dex files; here they are listed from the class path instead. ARouter then
 * fills its route cache (SP_AROUTER_CACHE) itself, as on a device.
 */
@Implements(ClassUtils.class)
public class ShadowClassUtils {

    @Implementation
    protected static Set<String> getFileNameByPackageName(Context context, String packageName) {
        // A set, so a class found in more than one class-path entry is listed once.
        Set<String> classNames = new HashSet<>();
        // A package such as a.b.routes becomes a/b/routes/, the prefix used both for folders and
        // for jar entry names.
        String folder = packageName.replace('.', '/') + "/";
        // Surefire runs from a manifest-only jar and names the real class path in its own property.
        String classPath = System.getProperty("surefire.test.class.path",
                System.getProperty("java.class.path"));
        for (String entry : classPath.split(File.pathSeparator)) {
            File file = new File(entry);
            if (file.isDirectory()) {
                String[] names = new File(file, folder).list();
                if (names == null) continue;
                for (String name : names) {
                    if (name.endsWith(".class")) {
                        // Drops the six characters of ".class"; nested classes such as Foo$Bar are
                        // included, as their files sit in the same folder.
                        classNames.add(packageName + "." + name.substring(0, name.length() - 6));
                    }
                }
            } else if (file.isFile() && entry.endsWith(".jar")) {
                try (JarFile jar = new JarFile(file)) {
                    Enumeration<JarEntry> entries = jar.entries();
                    while (entries.hasMoreElements()) {
                        String name = entries.nextElement().getName();
                        if (name.startsWith(folder) && name.endsWith(".class")
                                && name.indexOf('/', folder.length()) < 0) {
                            classNames.add(name.substring(0, name.length() - 6).replace('/', '.'));
                        }
                    }
                } catch (IOException ignored) {
                    // An unreadable jar holds no routes.
                }
            }
        }
        return classNames;
    }
}
