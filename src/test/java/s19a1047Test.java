/*
 * Runs the s19a1047 app in a real JavaFX Stage and checks its window, menu mode switching, the
 * shape of generated passwords and input validation. The toolkit starts once for the class. Each
 * test builds a fresh stage on the FX thread and finds its controls by their position in the
 * BorderPane layout. Every control action goes through fx, which runs it on the FX thread and
 * blocks the test thread until it returns.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.TextField;
import javafx.scene.image.ImageView;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// s19a1047を本物のStageで起動し、ユーザーと同じように操作するテスト
class s19a1047Test {
	static final String ERROR = "８～２０の数字を入力してください。";
	static final String OK = "これでいいですか？";

	Stage stage;
	Menu menu;
	Label message, word, l1;
	TextField txt;
	Button btn;

	@BeforeAll
	static void startFx() {
		// With implicit exit off, closing each test's stage in closeApp does not shut the toolkit
		// down, so later tests can still run work through runLater.
		Platform.startup(() -> Platform.setImplicitExit(false));
	}

	// JavaFXスレッドで実行して結果を待つ
	static <T> T fx(Callable<T> c) throws Exception {
		FutureTask<T> task = new FutureTask<>(c);
		Platform.runLater(task);
		// The 10-second timeout turns a hung FX action into a TimeoutException instead of blocking
		// forever; an exception thrown inside c comes back wrapped in an ExecutionException.
		return task.get(10, TimeUnit.SECONDS);
	}

	@BeforeEach
	void startApp() throws Exception {
		stage = fx(() -> {
			Stage s = new Stage();
			new s19a1047().start(s);
			return s;
		});
		BorderPane root = (BorderPane) stage.getScene().getRoot();
		menu = ((MenuBar) root.getTop()).getMenus().get(0);
		// These lookups depend on child order: message must be the first child of the centre HBox,
		// and the grid, word and l1 must be the first, second and third children of the bottom
		// VBox.
		message = (Label) ((HBox) root.getCenter()).getChildren().get(0);
		VBox vbox = (VBox) root.getBottom();
		GridPane grid = (GridPane) vbox.getChildren().get(0);
		// filtered takes the first TextField wherever it sits in the grid, so reordering grid
		// cells does not break this lookup.
		txt = (TextField) grid.getChildren().filtered(n -> n instanceof TextField).get(0);
		btn = (Button) grid.getChildren().filtered(n -> n instanceof Button).get(0);
		word = (Label) vbox.getChildren().get(1);
		l1 = (Label) vbox.getChildren().get(2);
	}

	@AfterEach
	void closeApp() throws Exception {
		fx(() -> {
			stage.close();
			return null;
		});
	}

	// 文字数を入力して作成ボタンを押し、表示されたパスワードを返す
	String generate(String length) throws Exception {
		// Setting the text, firing the button and reading the label all happen in one FX task, so
		// the returned text is the handler's result.
		return fx(() -> {
			txt.setText(length);
			btn.fire();
			return word.getText();
		});
	}

	void choose(int item) throws Exception {
		fx(() -> {
			menu.getItems().get(item).fire();
			return null;
		});
	}

	@Test
	void startOpensWindowWithMenuAndImages() {
		assertTrue(stage.isShowing());
		assertEquals("パスワード提案アプリ", stage.getTitle());
		assertEquals("文字の指定", menu.getText());
		assertEquals("大文字＆小文字", menu.getItems().get(0).getText());
		assertEquals("小文字のみ", menu.getItems().get(1).getText());
		assertEquals("作成", btn.getText());
		assertFalse(((ImageView) btn.getGraphic()).getImage().isError());
	}

	@Test
	void generateGivesPasswordOfGivenLength() throws Exception {
		// For length 12, this pattern expects one uppercase letter followed by 11 letters, digits
		// or ~ _ -.
		assertTrue(generate("12").matches("[A-Z][A-Za-z0-9~_-]{11}"));
		assertEquals(OK, l1.getText());
	}

	@Test
	void menuSwitchesModeAndClearsResult() throws Exception {
		generate("10");
		choose(1);
		assertEquals("パスワードを作成します。（小文字のみ）\n文字数を指定してください。", message.getText());
		// A mode switch leaves word and l1 null rather than empty.
		assertNull(word.getText());
		assertNull(l1.getText());
		assertTrue(generate("20").matches("[a-z][a-z0-9~_-]{19}"));

		choose(0);
		assertEquals("パスワードを作成します。（大文字＆小文字）\n文字数を指定してください。", message.getText());
		assertNull(word.getText());
		assertTrue(generate("20").matches("[A-Z][A-Za-z0-9~_-]{19}"));
	}

	@Test
	void wrongInputShowsErrorAndBoundsAreAccepted() throws Exception {
		for (String bad : new String[] { "abc", "7", "21" }) {
			assertEquals(ERROR, generate(bad), bad);
			// On rejected input the error appears in word, and l1 becomes an empty string rather
			// than null.
			assertEquals("", l1.getText(), bad);
		}
		// 8 and 20 are accepted, while 7 and 21 are rejected above, so the bounds are inclusive.
		assertEquals(8, generate("8").length());
		assertEquals(20, generate("20").length());
		assertEquals(OK, l1.getText());
	}
}
