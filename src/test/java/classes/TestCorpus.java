package classes;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/**
 * Copies the shipped corpus/ into a folder, builds its index there with the
 * index builder in a JVM of its own, as run.sh does, and points the corpus
 * setting at the copy by a file: URL. Call it before anything reads
 * CSC575Constants.
 */
class TestCorpus
{

	static Path build(Path folder) throws Exception
	{
		// Relative to the working directory. Without a corpus folder there, listFiles gives null
		// and the loop throws.
		File[] files = new File("corpus").listFiles();
		for (File file : files)
		{
			Files.copy(file.toPath(), folder.resolve(file.getName()), StandardCopyOption.REPLACE_EXISTING);
		}//end for()
		String url = folder.toUri().toString();
		// The child JVM gets the corpus setting by -D and the same class path, while this JVM has
		// not read it yet.
		Process builder = new ProcessBuilder(
				Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-Dcorpus.url=" + url, "-cp", System.getProperty("java.class.path"),
				"classes.IndexApp", folder.toString())
			.inheritIO().start();
		// A non-zero exit from the builder fails the setup.
		assertEquals(0, builder.waitFor());
		// Set only once the index exists in the copy.
		System.setProperty("corpus.url", url);
		return folder;
	}//end build(Path folder)

}// end class
