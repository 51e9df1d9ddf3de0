// The Android part of the Maven build (run by gmavenplus in the initialize phase):
// 1. unpacks every AAR on the class path and hands Maven its classes.jar instead;
// 2. copies src/main/java into target/main-src, less the files the README lists as left out of the build;
// 3. runs Debian's aapt over src/main/res and the AARs' res/, giving R.java (app and libraries) and
//    target/resources.ap_, the resource table that Robolectric loads, with the AARs' assets (as an APK has them).
import org.apache.maven.artifact.handler.DefaultArtifactHandler

import java.util.zip.ZipFile

File base = project.basedir
File target = new File(project.build.directory)
File aarRoot = new File(target, 'aars')

// 1. AARs
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
def resDirs = []
def assetDirs = []
def packages = [] as LinkedHashSet
project.artifacts.findAll { it.type == 'aar' }.sort { it.artifactId }.each { a ->
    File dir = new File(aarRoot, "${a.groupId}-${a.artifactId}-${a.version}")
    File done = new File(dir, '.done')
    if (!done.exists()) {
        dir.deleteDir()
        def zip = new ZipFile(a.file)
        zip.entries().each { e ->
            File out = new File(dir, e.name)
            if (e.directory) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            out.withOutputStream { os -> os << zip.getInputStream(e) }
        }
        zip.close()
        File res = new File(dir, 'res')
        if (res.isDirectory()) fixResourcesForAapt1(res)
        File classes = new File(dir, 'classes.jar')
        if (!classes.exists()) {
            new java.util.zip.ZipOutputStream(new FileOutputStream(classes)).close()
        }
        done.text = ''
    }
    a.file = new File(dir, 'classes.jar')
    a.artifactHandler = jarHandler
    File res = new File(dir, 'res')
    if (res.isDirectory() && res.listFiles().length > 0) resDirs << res
    File assets = new File(dir, 'assets')
    if (assets.isDirectory()) assetDirs << assets
    def manifest = new File(dir, 'AndroidManifest.xml')
    if (manifest.exists()) {
        def m = manifest.text =~ /package="([^"]+)"/
        if (m.find()) packages << m.group(1)
    }
}

// 2. Sources, less the files left out of the build
def excluded = [] as Set
def readme = new File(base, 'README.md')
if (readme.exists()) {
    boolean inList = false
    readme.eachLine { line ->
        if (line.contains('<!-- out-of-build:start -->')) inList = true
        else if (line.contains('<!-- out-of-build:end -->')) inList = false
        else if (inList) (line =~ /`(src\/main\/java\/[^`]+)`/).each { excluded << it[1] }
    }
}
File srcRoot = new File(base, 'src/main/java')
File copyRoot = new File(target, 'main-src')
copyRoot.deleteDir()
int copied = 0
srcRoot.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    String rel = 'src/main/java/' + srcRoot.toPath().relativize(f.toPath()).toString().replace('\\', '/')
    if (rel in excluded) return
    File out = new File(copyRoot, rel.substring('src/main/java/'.length()))
    out.parentFile.mkdirs()
    out.bytes = f.bytes
    copied++
}
log.info("android-build: ${copied} source files in the build, ${excluded.size()} left out (README)")

// 3. aapt
File gen = new File(target, 'generated-sources/aapt')
gen.deleteDir()
gen.mkdirs()
def cmd = [project.properties['aapt'], 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '--min-sdk-version', '23', '--target-sdk-version', '34',
           '-M', new File(base, 'src/main/AndroidManifest.xml').path,
           '-S', new File(base, 'src/main/res').path]
resDirs.each { cmd += ['-S', it.path] }
cmd += ['--extra-packages', (['com.tellenix.lib'] + packages.toList()).join(':'),
        '-I', project.properties['framework.res'],
        '-J', gen.path,
        '-F', new File(target, 'resources.ap_').path]
// aapt takes one assets folder: the AARs' assets are gathered into one.
File assetsRoot = new File(target, 'aar-assets')
assetsRoot.deleteDir()
assetDirs.each { File a ->
    a.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        File out = new File(assetsRoot, a.toPath().relativize(f.toPath()).toString())
        out.parentFile.mkdirs()
        out.bytes = f.bytes
    }
}
if (assetDirs) cmd += ['-A', assetsRoot.path]
def proc = cmd.execute()
def out = new StringBuffer()
proc.consumeProcessOutput(out, out)
if (proc.waitFor() != 0) {
    throw new RuntimeException("aapt failed:\n" + out)
}

// core's compiled code reads ColorStateListItem_android_lStar: it reads the app attribute lStar instead.
gen.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    String t = f.text
    def m = t =~ /public static final int ColorStateListItem_lStar = (\d+);/
    if (m.find()) {
        f.text = t.replace(m.group(0), m.group(0) + "\n        public static final int ColorStateListItem_android_lStar = ${m.group(1)};")
    }
}

// aapt1 reads the aapt2 resources of the AARs once these are rewritten.
void fixResourcesForAapt1(File res) {
    // Debian's framework-res is API 29: variants for API 30 and up go, and so does android:lStar
    // (R.styleable.ColorStateListItem_android_lStar is given back below, after aapt).
    res.listFiles().findAll { it.name =~ /-v3\d/ }.each { it.deleteDir() }
    res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (!f.name.endsWith('.xml')) return
        String t = f.getText('UTF-8')
        String o = t
        boolean values = f.parentFile.name.startsWith('values')
        if (values) {
            t = t.replaceAll(/\s*<attr name="android:lStar"\s*\/>/, '')
            t = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
            t = t.replaceAll(/<dimen name="([^"]+)">([^<]*%)<\/dimen>/, '<item type="dimen" name="$1">$2</item>')
            // macros: inline their values where they are referenced
            def macros = [:]
            (t =~ /<macro name="([^"]+)">([^<]*)<\/macro>/).each { macros[it[1]] = it[2] }
            if (macros) {
                t = t.replaceAll(/\s*<macro name="[^"]+">[^<]*<\/macro>/, '')
                macroValues.putAll(macros)
            }
            // declare-styleable: no repeated attr, no format on android: attrs
            t = t.replaceAll(/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"/, '<attr name="$1"')
            t = t.replaceAll(/(<attr name="android:[^"]+")\s+format="[^"]*"/, '$1')
            t = t.replaceAll(/(?s)<declare-styleable name="[^"]+">.*?<\/declare-styleable>/) { String block ->
                def seen = [] as Set
                block.readLines().findAll { l ->
                    def m = l =~ /<attr name="([^"]+)"/
                    !m.find() || seen.add(m.group(1))
                }.join('\n')
            }
        } else if (f.parentFile.name.startsWith('layout')) {
            t = t.replaceAll(/"@id\//, '"@+id/')
        }
        if (t != o) f.setText(t, 'UTF-8')
    }
    if (macroValues) {
        res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
            if (!f.name.endsWith('.xml')) return
            String t = f.getText('UTF-8')
            if (!t.contains('@macro/')) return
            for (int i = 0; i < 5 && t.contains('@macro/'); i++) {
                t = t.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, name -> macroValues.get(name, all) }
            }
            f.setText(t, 'UTF-8')
        }
    }
}

@groovy.transform.Field Map macroValues = [:]
