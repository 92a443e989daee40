/*
 * Builds a JavaFX window that suggests a random password of 8 to 20 characters. A menu chooses
 * between mixed case and lowercase only, which sets the shared flag mojis. The button handler
 * reads that flag and the length typed in txt, builds the password with SecureRandom, and writes
 * the result or an error into word and a confirmation into l1. Choosing a menu item clears both
 * labels, so a password made under the other setting is not left showing.
 */
import java.security.SecureRandom;
import java.util.Random;

import javafx.application.Application;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;
import javafx.scene.control.TextField;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Background;
import javafx.scene.layout.BackgroundFill;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;
import javafx.stage.Stage;

/**
 * The labels, button and text field are fields so that the two inner handlers can read and update
 * the controls that start creates.
 */
public class s19a1047 extends Application {
	// 生成されたパスワード
	private Label word;

	// 確認メッセージ
	private Label l1;

	// 入力を促すメッセージ
	private Label l2;

	// 文字数の入力を促すメッセージ
	private Label l3;

	// パスワード生成のためのボタン
	private Button btn;

	// 文字数をユーザーが入力するためのテキスト入力欄
	private TextField txt;

	// 26文字配列（コンピュータが生成可能）
	String[] moji1 = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
			"T", "U", "V", "W", "X", "Y", "Z" };
	/**
	 * Must keep the same length as moji1, because the generator picks an index from moji1 and
	 * reuses it here in lowercase-only mode.
	 */
	String[] moji2 = { "a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s",
			"t", "u", "v", "w", "x", "y", "z" };

	// 10数字配列（コンピュータが生成可能）
	String[] suji = { "1", "2", "3", "4", "5", "6", "7", "8", "9", "0" };

	// 3記号配列（コンピュータが生成可能）
	String[] kigo = { "-", "~", "_" };

	// 指定されたパスワードの文字を定める（trueで小文字のみ）
	boolean mojis;

	// start()メソッド
	public void start(Stage stageMain) throws Exception {
		// パスワードの文字のfalseでとりあえず仮定
		mojis = false;

		// l1生成
		l1 = new Label();

		// word生成
		word = new Label();

		// 中身を空
		l1.setText(null);

		// テキスト色赤
		l1.setTextFill(Color.RED);

		// 中身を空
		word.setText(null);

		// テキストを赤
		word.setTextFill(Color.RED);

		// 背景色青
		word.setBackground(
				new Background(new BackgroundFill(Color.BLUE, null, null)));

		// 文字の種類と文字の大きさ
		Font font = new Font("HGSoeiKakupoptai", 20.0);

		// フォント
		word.setFont(font);

		// l2生成
		l2 = new Label();

		// l2に表示するメッセージ
		l2.setText("パスワードを作成します。（大文字＆小文字）");

		// テキスト色赤
		l2.setTextFill(Color.RED);

		// l3生成
		l3 = new Label();

		// l3に表示するメッセージ
		l3.setText("文字数を入力してください。（８～２０）");

		// テキスト色赤
		l3.setTextFill(Color.RED);

		// イメージ1を読み込み
		ImageView image1 = new ImageView("key1.png");

		// イメージ2を読み込み
		ImageView image2 = new ImageView("key2.png");

		// イメージ3を読み込み
		ImageView image3 = new ImageView("key3.png");

		// 適応するよう画像ファイル1の幅を調整
		image1.setFitWidth(30);

		// 適応するように画像ファイル１の高さを調整
		image1.setFitHeight(30);

		// 適応するように画像ファイル２の幅を調整
		image2.setFitWidth(30);

		// 適応するように画像ファイル２の高さを調整
		image2.setFitHeight(30);

		// 適応するように画像ファイル３の幅を調整
		image3.setFitWidth(40);

		// 適応するように画像ファイル３の高さを調整
		image3.setFitHeight(40);

		// ボタンを作成
		btn = new Button("作成");

		// 作成ボタンに画像を配置
		btn.setGraphic(image1);

		// ボタンにイベントハンドラ登録
		btn.addEventHandler(ActionEvent.ANY, new ButtonEventHandler());

		// l2に画像を配置
		l2.setGraphic(image2);

		// 入力した文字を取り出すためのインスタンス
		txt = new TextField();

		// MenuBarクラスを生成
		MenuBar bar = new MenuBar();
		// Gives the menu bar its own colour so it stands out against the black scene fill.
		bar.setBackground(new Background(new BackgroundFill(Color.MAROON, null, null)));

		// 指定する文字のMenuを作成
		Menu mMoji = new Menu("文字の指定");

		// 大文字＆小文字のメニュー項目を作成
		MenuItem MoM = new MenuItem("大文字＆小文字");

		// 小文字のみのメニュー項目を作成
		MenuItem MoK = new MenuItem("小文字のみ");

		// The menu handler tells the items apart by these ids; "o" selects mixed case, and any
		// other id falls to the lowercase branch.
		MoM.setId("o");
		MoK.setId("k");
 
		// Menuバーに指定する文字を追加
		bar.getMenus().add(mMoji);

		// mMenuに対する項目の配列取得
		ObservableList<MenuItem> list = mMoji.getItems();

		// 配列に大文字＆小文字を登録
		list.add(MoM);

		// 配列に小文字のみを登録
		list.add(MoK);

		// The handler is registered on the menu, not on each item, and relies on item actions
		// reaching it with the item as the event target.
		mMoji.addEventHandler(ActionEvent.ANY, new MyEventHandler());

		// 格子状のインタフェース GridPaneクラスを生成
		GridPane grid = new GridPane();

		// GridPaneにテキスト入力欄を配置
		grid.add(txt, 0, 1);

		// GridPaneにl3を配置
		grid.add(l3, 0, 0);

		// GridPaneに作成ボタンを配置
		grid.add(btn, 1, 1);

		// GridPaneにおける幅の調整
		grid.setHgap(10);

		// HBoxクラスを生成
		HBox hbox1 = new HBox();

		// インタフェースでの余白調整
		hbox1.setPadding(new Insets(10));

		// インタフェース内の要素の幅の調整
		hbox1.setSpacing(10);

		// HBoxのバックグラウンドを透明に
		hbox1.setBackground(null);

		// 要素をHBoxに配置
		ObservableList<Node> itemh = hbox1.getChildren();

		// l2を追加
		itemh.add(l2);

		// 画像ファイルを追加
		itemh.add(image3);

		// VBoxクラスを生成
		VBox vbox1 = new VBox();

		// インタフェースでの余白
		vbox1.setPadding(new Insets(10));

		// パスワード表示のために調整
		vbox1.setSpacing(10);

		// vboxのバックグラウンドを透明
		vbox1.setBackground(null);

		// 要素をvboxに配置
		ObservableList<Node> item = vbox1.getChildren();

		// 配置する要素を追加（１）
		item.add(grid);

		// 配置する要素を追加（２）
		item.add(word);

		// 配置する要素を追加（３）
		item.add(l1);

		// BorderPaneクラスを生成
		BorderPane bpane = new BorderPane();

		// bpaneにおけるバックグラウンドの透明
		bpane.setBackground(null);

		// Topに指定する文字Menu
		bpane.setTop(bar);

		// Centerにl2(getChildren)
		bpane.setCenter(hbox1);

		// Bottomにvboxのパスワードを表示
		bpane.setBottom(vbox1);

		// BorderPaneからシーンを生成
		Scene scene = new Scene(bpane, 350, 250);
		// The panes and boxes set their backgrounds to null so this black fill shows behind every
		// control.
		scene.setFill(Color.BLACK);

		// ステージにシーンを設定
		stageMain.setScene(scene);

		// タイトルを設定して表示
		stageMain.setTitle("パスワード提案アプリ");
		// Showing the stage is the last step, after the scene tree is complete.
		stageMain.show();
	}

	/**
	 * Runs on each button press, reading txt and mojis at that moment.
	 */
	public class ButtonEventHandler implements EventHandler<ActionEvent> {
		/**
		 * Any bad input leaves num at 0, so the loop runs zero times and word shows only the error
		 * text.
		 */
		public void handle(ActionEvent event) {
			// 戻り文字
			String message = "";

			// 確認メッセージ
			String txt2 = "";

			// 文字数
			int num = 0;

			// テキストをintに変換
			try {
				// Input that does not parse leaves num at 0, so the range check below replaces
				// this message, and "abc" shows the 8 to 20 message.
				num = Integer.parseInt(txt.getText());
			} catch (Exception e) {
				// 数値でない場合
				message = "正しい値を入力してください。";
			}

			// ８～２０の入力
			if (num >= 8 && num <= 20) {

				// 確認メッセージ
				txt2 = "これでいいですか？";

			} else { // ８～２０以外の入力

				// numを初期化
				num = 0;

				// エラーメッセージの登録
				message = "８～２０の数字を入力してください。";
			}

			// ランダム関数
			Random r = new SecureRandom();

			// string文字生成
			String[] se = new String[num];

			// 文字数の配置
			for (int i = 0; i < num; i++) {
				// ０～３の乱数生成
				int rad = r.nextInt(4);

				// 先頭の文字は必ず英字にする
				if (i == 0) {
					// Forcing case 0 makes the first character uppercase, or lowercase when mojis
					// is true.
					rad = 0;
				}

				// For later positions each branch has a one in four chance; for 12 characters that
				// is about 3 each of uppercase, lowercase, digits and symbols.
				if (rad == 0) {
					// The index is drawn from moji1 but may be used for moji2 below, which is in
					// range only while both arrays hold 26 entries.
					int mo = r.nextInt(moji1.length);
					se[i] = moji1[mo];
					// In lowercase-only mode both case 0 and case 1 give lowercase letters, so
					// about half the characters after the first are lowercase.
					if (mojis == true) {
						se[i] = moji2[mo];
					}
				} else if (rad == 1) {
					// Lowercase letters come from this branch in either mode.
					int mo = r.nextInt(moji2.length);
					se[i] = moji2[mo];
				} else if (rad == 2) {
					// Digits come from this branch.
					int mo = r.nextInt(suji.length);
					se[i] = suji[mo];
				} else {
					// Case 3 is the only value left from nextInt(4), so each symbol has a one in
					// twelve chance at any position after the first.
					int mo = r.nextInt(kigo.length);
					se[i] = kigo[mo];
				}

				// １文字ずつ文字を追加
				message += se[i];
			}

			// wordにmessageを設定
			word.setText(message);

			// l1に得たメッセージを設定
			l1.setText(txt2);
		}
	}

	/**
	 * Switches the mode for the next password and resets the labels.
	 */
	private class MyEventHandler implements EventHandler<ActionEvent> {
		public void handle(ActionEvent event) {
			// イベントを持ち込んだターゲットからメニュー項目を取り出す
			MenuItem item = (MenuItem) event.getTarget();

			// メニュー項目のIDを代入
			String order = item.getId();

			// Assumes the target has an id; only the two items set up in start are added to this
			// menu.
			if (order.equals("o")) { // 大文字＆小文字

				// mojisの値をfalseに
				mojis = false;

				// l2に表示するメッセージ
				l2.setText("パスワードを作成します。（大文字＆小文字）\n文字数を指定してください。");

				// wordの中身をnull（なし）に
				word.setText(null);

				// l1の中身をnull（なし）に
				l1.setText(null);
			} else { // 小文字のみ

				// mojisの値をtrueに
				mojis = true;

				// l2に表示するメッセージ
				l2.setText("パスワードを作成します。（小文字のみ）\n文字数を指定してください。");

				// wordの中身をなしに
				word.setText(null);

				// l1の中身をなしに
				l1.setText(null);

			}
		}
	}

	// メイン関数
	public static void main(String[] args) {
		// Hands control to JavaFX, which creates the application and calls start.
		launch(args);
	}

}
