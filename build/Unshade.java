/*
 * Copies a jar entry by entry and passes only class files through an ASM ClassRemapper into a
 * ClassWriter, so every type name under org/jetbrains/kotlin/com/intellij/ loses its
 * org/jetbrains/kotlin/ prefix. Resources and all other entries are copied byte for byte under
 * their original names.
 */
import java.io.FileOutputStream;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Kotlin compiler plugins are published for the shaded compiler (com.intellij relocated under org.jetbrains.kotlin);
 * kotlin-maven-plugin runs the unshaded one. Maps the relocated names back: Unshade IN.jar OUT.jar
 */
public class Unshade {
    private static final String SHADED = "org/jetbrains/kotlin/com/intellij/";

    public static void main(String[] args) throws Exception {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                // E.g. org/jetbrains/kotlin/com/intellij/psi/PsiElement becomes
                // com/intellij/psi/PsiElement; any other name, including other
                // org/jetbrains/kotlin/ names, is returned as is.
                return name.startsWith(SHADED) ? name.substring("org/jetbrains/kotlin/".length()) : name;
            }
        };
        try (JarFile in = new JarFile(args[0]); JarOutputStream out = new JarOutputStream(new FileOutputStream(args[1]))) {
            for (Enumeration<JarEntry> entries = in.entries(); entries.hasMoreElements(); ) {
                JarEntry entry = entries.nextElement();
                byte[] bytes = in.getInputStream(entry).readAllBytes();
                if (entry.getName().endsWith(".class")) {
                    ClassWriter writer = new ClassWriter(0);
                    new ClassReader(bytes).accept(new ClassRemapper(writer, remapper), 0);
                    bytes = writer.toByteArray();
                }
                // A fresh entry carries only the name, so its size and checksum come from the
                // rewritten bytes rather than from the input entry.
                out.putNextEntry(new JarEntry(entry.getName()));
                out.write(bytes);
                out.closeEntry();
            }
        }
    }
}
