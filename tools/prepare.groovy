// Runs in Maven's initialize phase (gmavenplus), after dependency resolution:
// 1. unpacks each AAR's classes.jar (and libs/*.jar) and puts it on the compile and test class path;
// 2. runs Debian's aapt over src/main/res and the AARs' res folders: R classes for the app and for
//    each library package that has resources, and the resources APK that Robolectric loads;
// 3. builds the native `secrets` library from src/main/c with gcc;
// 4. links the files named in sources.txt into target/listed-sources, which the compilers read.
import java.nio.file.Files
import java.util.zip.ZipFile
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler

File base = project.basedir
File target = new File(project.build.directory)
File aarJars = new File(target, 'aar-jars')
File aarRes = new File(target, 'aar-res')
aarJars.mkdirs()
aarRes.mkdirs()

def run(List<String> cmd, File dir) {
    def proc = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true).start()
    def out = proc.inputStream.text
    if (proc.waitFor() != 0) {
        throw new RuntimeException('Failed: ' + cmd.take(3).join(' ') + '\n' + out)
    }
    return out
}

// Rewrites an AAR's res folder into what Debian's aapt (Android 10) reads: folders for API 30 and
// later go (Android falls back to the plain ones), macros are expanded in place, <id> tags become
// <item type="id">, an id may be named before the view that declares it, a percentage dimen is written as a fraction item, a styleable lists each attr once, and framework attrs newer than Android 10 in a
// styleable become local attrs of the same field name (android_lStar), so the library's R field
// stays.
def adaptRes(File resDir) {
    resDir.listFiles().each { d ->
        def m = d.name =~ /-v(\d+)/
        if (m.find() && m.group(1).toInteger() > 29) d.deleteDir()
    }
    def macros = [:]
    resDir.eachFileRecurse { f ->
        if (f.name.endsWith('.xml')) {
            (f.text =~ /<macro name="([^"]+)">([^<]*)<\/macro>/).each { macros[it[1]] = it[2].trim() }
        }
    }
    resDir.eachFileRecurse { f ->
        if (!f.name.endsWith('.xml')) return
        String t = f.text
        String o = t
        t = t.replaceAll(/\s*<macro name="[^"]+">[^<]*<\/macro>/, '')
        t = t.replaceAll(/@macro\/([A-Za-z0-9_]+)/) { all, name -> macros[name] }
        t = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
        t = t.replaceAll(/<attr name="android:(lStar)"\s*\/>/, '<attr name="android_$1" format="float"/>')
        t = t.replaceAll(/<attr format="[^"]+" name="(android:[^"]+)"\s*\/>/, '<attr name="$1"/>')
        t = t.replaceAll(/<dimen name="([^"]+)">([0-9.]+%)<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
        if (!f.parentFile.name.startsWith('values')) t = t.replace('"@id/', '"@+id/')
        t = t.replaceAll(/(?s)(<declare-styleable[^>]*>)(.*?)(<\/declare-styleable>)/) { all, open, body, close ->
            def seen = [] as Set
            open + body.replaceAll(/(?s)\s*<attr name="([^"]+)"[^>]*?(\/>|>.*?<\/attr>)/) { a, n, rest ->
                seen.add(n) ? a : ''
            } + close
        }
        if (t != o) f.text = t
    }
}

def extract(ZipFile zip, entry, File dest) {
    dest.parentFile.mkdirs()
    zip.getInputStream(entry).withStream { input -> dest.withOutputStream { it << input } }
}

// 1. AAR classes
def handler = new DefaultArtifactHandler('jar')
handler.addedToClasspath = true
def extra = []
def resDirs = []
def packages = [] as LinkedHashSet
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    String name = a.groupId + '_' + a.artifactId + '-' + a.version
    File resDir = new File(aarRes, name + '/res')
    File stamp = new File(aarRes, name + '/.done')
    def jars = []
    String pkg = null
    new ZipFile(a.file).withCloseable { zip ->
        int libIndex = 0
        zip.entries().each { e ->
            if (e.directory) return
            if (e.name == 'classes.jar' || (e.name.startsWith('libs/') && e.name.endsWith('.jar'))) {
                String jarName = e.name == 'classes.jar' ? name + '.jar' : name + '-lib' + (libIndex++) + '.jar'
                File jar = new File(aarJars, jarName)
                if (!jar.exists()) extract(zip, e, jar)
                jars << jar
            } else if (e.name.startsWith('res/') && !stamp.exists()) {
                extract(zip, e, new File(resDir.parentFile, e.name))
            } else if (e.name == 'AndroidManifest.xml') {
                def m = (zip.getInputStream(e).text =~ /package="([^"]+)"/)
                if (m.find()) pkg = m.group(1)
            }
        }
    }
    if (!stamp.exists() && resDir.exists()) adaptRes(resDir)
    stamp.parentFile.mkdirs()
    stamp.text = ''
    if (resDir.exists()) {
        resDirs << resDir
        packages << pkg
    }
    jars.eachWithIndex { File jar, int i ->
        def art = new DefaultArtifact(a.groupId, a.artifactId, a.version, 'compile', 'jar',
                'aar-classes' + i, handler)
        art.file = jar
        extra << art
    }
}
def all = new LinkedHashSet(project.artifacts)
all.addAll(extra)
project.setResolvedArtifacts(all)

// 2. aapt: R classes and the resources APK
File manifest = new File(base, 'src/main/AndroidManifest.xml')
File appRes = new File(base, 'src/main/res')
File rDir = new File(target, 'generated-sources/r')
File apk = new File(target, 'resources.ap_')
long newest = ([manifest] + (appRes.exists() ? appRes.listFiles().collect { [it] + (it.listFiles() as List) }.flatten() : []))
        .collect { it.lastModified() }.max()
// aapt runs again when a resource file or the set of library resource folders changed.
File aaptSig = new File(target, 'aapt-inputs.txt')
String sig = resDirs.join('\n')
if (!apk.exists() || apk.lastModified() < newest || !aaptSig.exists() || aaptSig.text != sig) {
    rDir.deleteDir()
    rDir.mkdirs()
    // Debian's aapt predates navigation resources: the graphs are packed as xml resources (which
    // NavInflater reads the same way) and R.navigation gets their ids.
    File staged = new File(target, 'res-staged')
    staged.deleteDir()
    def navNames = []
    appRes.eachFileRecurse { f ->
        if (f.directory) return
        String dir = f.parentFile.name
        if (dir == 'navigation') navNames << f.name.replaceAll(/\.xml$/, '')
        File dest = new File(staged, (dir == 'navigation' ? 'xml' : dir) + '/' + f.name)
        dest.parentFile.mkdirs()
        // aapt1 also wants an id declared (@+id) before a view names it with @id.
        if (f.name.endsWith('.xml')) dest.text = dir.startsWith('values') ? f.text :
                f.text.replace('@navigation/', '@xml/').replace('"@id/', '"@+id/')
        else Files.copy(f.toPath(), dest.toPath())
    }
    def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
               '-M', manifest.path, '-I', '/usr/share/android-framework-res/framework-res.apk',
               '-J', rDir.path, '-F', apk.path, '-S', staged.path]
    resDirs.each { cmd += ['-S', it.path] }
    cmd += ['--extra-packages', packages.join(':')]
    if (System.getProperty('prepare.lenient') == null) {
        run(cmd, base)
    } else {
        // Whole-tree checks only: a resource file aapt refuses is reported and left out, so the
        // compilers still run.
        File report = new File(target, 'aapt-errors.txt')
        report.text = ''
        for (int attempt = 0; ; attempt++) {
            def proc = new ProcessBuilder(cmd).directory(base).redirectErrorStream(true).start()
            String out = proc.inputStream.text
            if (proc.waitFor() == 0) break
            report << out
            def bad = (out =~ /(\/\S+\/res-staged\/[^:\s]+):/).collect { it[1] }.unique()
            if (bad.isEmpty() || attempt > 30) throw new RuntimeException('aapt failed:\n' + out)
            bad.each { new File(it).delete() }
        }
    }
    File appR = new File(rDir, 'com/melvovan/nurseapp/R.java')
    String r = appR.text
    String xmlClass = r.substring(r.indexOf('public static final class xml {') + 1)
    String nav = navNames.collect { n ->
        def m = (xmlClass =~ ('public static final int ' + n + '=(0x[0-9a-f]+);'))
        m.find() ? '        public static final int ' + n + '=' + m.group(1) + ';\n' : ''
    }.join('')
    appR.text = r.replaceFirst(/\}\s*$/, '    public static final class navigation {\n' + nav + '    }\n}\n')
    aaptSig.text = sig
}

project.addCompileSourceRoot(rDir.path)
// The backend stand-in is built with the tests.
project.addTestCompileSourceRoot(new File(base, 'stubs/backend').path)

// Robolectric finds the APK and the manifest through this file on the test class path.
File config = new File(target, 'test-classes/com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = 'android_merged_manifest=' + manifest.path + '\n' +
        'android_resource_apk=' + apk.path + '\n' +
        'android_custom_package=com.melvovan.nurseapp\n'

// 3. the native secrets library
File lib = new File(target, 'native/libsecrets.so')
File csrc = new File(base, 'src/main/c/secrets.c')
if (!lib.exists() || lib.lastModified() < csrc.lastModified()) {
    lib.parentFile.mkdirs()
    String jdk = System.getProperty('java.home')
    run(['gcc', '-shared', '-fPIC', '-O2', '-I' + jdk + '/include', '-I' + jdk + '/include/linux',
         '-o', lib.path, csrc.path], base)
}

// 4. the listed sources
File listed = new File(target, 'listed-sources')
listed.deleteDir()
listed.mkdirs()
// Paths are relative to the repository: src/main/java/... for the app, stubs/android/... for the
// stand-ins of outside libraries that no registry serves.
new File(base, 'sources.txt').readLines().collect { it.trim() }.findAll { it && !it.startsWith('#') }.each {
    File src = new File(base, it)
    if (!src.exists()) throw new RuntimeException('sources.txt names a missing file: ' + it)
    File link = new File(listed, it.replaceFirst(/^(src\/main\/java|stubs\/android)\//, ''))
    link.parentFile.mkdirs()
    Files.createSymbolicLink(link.toPath(), src.toPath())
}
