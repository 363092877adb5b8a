/*
 * Wires the app's object graph for dependency injection: a root component built from an
 * application Context that holds memoized app-wide stores and the network service, plus nested
 * subcomponents for each activity, fragment and game screen. inject(application) hands the
 * application a dispatching injector keyed by activity class. The Home, Registration and Battle
 * activity subcomponents each hand their activity a second dispatcher keyed by fourteen fragment
 * classes. Each dispatch asks a provider for a fresh builder, seeds it with the screen, builds a
 * subcomponent with default modules and fills the screen's fields. Trivia and words screens skip
 * dispatch: callers pass a module to plus or injectWords and call the returned binder themselves.
 */
package game.trivia.android.component;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Context;
import android.support.v4.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import game.trivia.android.TriviaApplication;
import game.trivia.android.TriviaApplicationMembersInjector;
import game.trivia.android.i.analytics.GameFragmentInjector;
import game.trivia.android.notifications.FirebaseTopicSubscriber;
import game.trivia.android.network.api.AuthApi;
import game.trivia.android.network.api.BattleApi;
import game.trivia.android.network.api.BattleEventClient;
import game.trivia.android.network.api.ConfigApi;
import game.trivia.android.network.api.CoreApi;
import game.trivia.android.network.api.RealtimeClient;
import game.trivia.android.network.api.BattleChannelClient;
import game.trivia.android.constants.SessionPreferences;
import game.trivia.android.constants.ShowCasePreferences;
import game.trivia.android.network.NetworkService;
import game.trivia.android.ui.battle.battleactivity.BattleActivity;
import game.trivia.android.ui.battle.battleactivity.BattleActivityMembersInjector;
import game.trivia.android.ui.battle.battleactivity.BattleActivityViewModelFactory;
import game.trivia.android.ui.battle.battleactivity.BattleModule;
import game.trivia.android.ui.battle.battleactivity.BattleViewModelFactory;
import game.trivia.android.ui.battle.battledetailfragment.BattleDetailFragment;
import game.trivia.android.ui.battle.battledetailfragment.BattleDetailFragmentMembersInjector;
import game.trivia.android.ui.battle.battledetailfragment.BattleDetailModule;
import game.trivia.android.ui.battle.battledetailfragment.BattleDetailModuleApiFactory;
import game.trivia.android.ui.battle.battledetailfragment.BattleDetailModuleNavDirectionsFactory;
import game.trivia.android.ui.battle.battledetailfragment.BattleDetailModuleViewModelFactory;
import game.trivia.android.ui.battle.battledetailfragment.BattleDetailViewModel;
import game.trivia.android.ui.battle.battlehomefragment.BattleHomeFragment;
import game.trivia.android.ui.battle.battlehomefragment.BattleHomeFragmentMembersInjector;
import game.trivia.android.ui.battle.battlehomefragment.BattleHomeModule;
import game.trivia.android.ui.battle.battlehomefragment.BattleHomeModuleApiFactory;
import game.trivia.android.ui.battle.battlehomefragment.BattleHomeModuleNavDirectionsFactory;
import game.trivia.android.ui.battle.battlehomefragment.BattleHomeModuleViewModelFactory;
import game.trivia.android.ui.battle.battlehomefragment.BattleHomeViewModel;
import game.trivia.android.ui.battle.battleinvitefriend.BattleFriendlyFragment;
import game.trivia.android.ui.battle.battleinvitefriend.BattleFriendlyFragmentInjector;
import game.trivia.android.ui.battle.battleinvitefriend.BattleFriendlyModule;
import game.trivia.android.ui.battle.battleinvitefriend.BattleFriendlyProvideAdapterFactory;
import game.trivia.android.ui.battle.battleinvitefriend.BattleFriendlyProvideApiFactory;
import game.trivia.android.ui.battle.battleinvitefriend.BattleFriendlyProvideViewModelFactory;
import game.trivia.android.ui.battle.battleinvitefriend.BattleFriendlyViewModel;
import game.trivia.android.ui.battle.battleleaderboardfragment.BattleLeaderBoardFragment;
import game.trivia.android.ui.battle.battleleaderboardfragment.BattleLeaderBoardFragmentInjector;
import game.trivia.android.ui.battle.battleleaderboardfragment.BattleLeaderBoardModule;
import game.trivia.android.ui.battle.battleleaderboardfragment.BattleLeaderBoardProvideAdapterFactory;
import game.trivia.android.ui.battle.battleleaderboardfragment.BattleLeaderBoardProvideApiFactory;
import game.trivia.android.ui.battle.battleleaderboardfragment.BattleLeaderBoardProvideViewModelFactory;
import game.trivia.android.ui.battle.battleleaderboardfragment.BattleLeaderBoardViewModel;
import game.trivia.android.ui.battle.battleselectgamefragment.BattleSelectGameFragment;
import game.trivia.android.ui.battle.battleselectgamefragment.BattleSelectGameFragmentInjector;
import game.trivia.android.ui.battle.battleselectgamefragment.BattleSelectGameModule;
import game.trivia.android.ui.battle.battleselectgamefragment.BattleSelectGameProvideAdapterFactory;
import game.trivia.android.ui.battle.battleselectgamefragment.BattleSelectGameProvideApiFactory;
import game.trivia.android.ui.battle.battleselectgamefragment.BattleSelectGameProvideViewModelFactory;
import game.trivia.android.ui.battle.battleselectgamefragment.BattleSelectGameViewModel;
import game.trivia.android.ui.home.HomeActivity;
import game.trivia.android.ui.home.HomeFragmentInjector;
import game.trivia.android.ui.home.cashout.CashoutFragment;
import game.trivia.android.ui.home.cashout.CashoutModule;
import game.trivia.android.ui.home.cashout.CashoutPresenter;
import game.trivia.android.ui.home.cashout.CashoutPresenterImpl;
import game.trivia.android.ui.home.cashout.CashoutRepository;
import game.trivia.android.ui.home.cashout.CashoutRepositoryImpl;
import game.trivia.android.ui.home.cashout.HomeFirstProvidesFactory;
import game.trivia.android.ui.home.cashout.HomeMembersInjector;
import game.trivia.android.ui.home.cashout.HomeSecondProvidesFactory;
import game.trivia.android.ui.home.dashboard.HomeNetworkApiFactory;
import game.trivia.android.ui.home.dashboard.HomeFragment;
import game.trivia.android.ui.home.dashboard.HomeNetworkMembersInjector;
import game.trivia.android.ui.home.dashboard.HomeModule;
import game.trivia.android.ui.home.dashboard.HomeNetworkRepositoryFactory;
import game.trivia.android.ui.home.dashboard.GameTimerPresenter;
import game.trivia.android.ui.home.dashboard.HomeNetworkProvidesFactory;
import game.trivia.android.ui.home.dashboard.HomePresenterImpl;
import game.trivia.android.ui.home.dashboard.HomeDataSource;
import game.trivia.android.ui.home.dashboard.HomeNetworkDataSourceFactory;
import game.trivia.android.ui.home.dashboard.HomeRepositoryImpl;
import game.trivia.android.ui.home.purchase.ExtraLifeFragment;
import game.trivia.android.ui.home.purchase.PurchaseMembersInjector;
import game.trivia.android.ui.home.purchase.ExtraLifePresenter;
import game.trivia.android.ui.home.purchase.HomeBindingsFactory;
import game.trivia.android.ui.home.purchase.HomeBindingsSecondFactory;
import game.trivia.android.ui.home.purchase.PurchaseModule;
import game.trivia.android.ui.home.purchase.PurchasePresenter;
import game.trivia.android.ui.home.purchase.PurchaseRepository;
import game.trivia.android.ui.home.purchase.PurchaseRepositoryImpl;
import game.trivia.android.ui.home.gameclub.GameClubFragment;
import game.trivia.android.ui.home.gameclub.HomeProfileMembersInjector;
import game.trivia.android.ui.home.gameclub.MiniGamePresenter;
import game.trivia.android.ui.home.gameclub.HomeProfileFactory;
import game.trivia.android.ui.home.gameclub.HomePresenter;
import game.trivia.android.ui.home.gameclub.MiniGameRepository;
import game.trivia.android.ui.home.gameclub.HomeProfileSecondFactory;
import game.trivia.android.ui.home.gameclub.ApiMiniGameRepository;
import game.trivia.android.ui.home.gameclub.PresenterModule;
import game.trivia.android.ui.home.dialogs.HomeDialogsFactory;
import game.trivia.android.ui.home.dialogs.HomeDialogsMembersInjector;
import game.trivia.android.ui.home.dialogs.HomeDialogsSecondFactory;
import game.trivia.android.ui.home.dialogs.LeaderBoardModule;
import game.trivia.android.ui.home.dialogs.LeaderBoardPresenter;
import game.trivia.android.ui.home.dialogs.LeaderBoardPresenterContract;
import game.trivia.android.ui.home.dialogs.LeaderboardSource;
import game.trivia.android.ui.home.dialogs.LeaderboardRepository;
import game.trivia.android.ui.home.dialogs.WeeklyLeaderBoardFragment;
import game.trivia.android.ui.home.quiz.HomeQuizFactory;
import game.trivia.android.ui.home.quiz.HomeQuizMembersInjector;
import game.trivia.android.ui.home.quiz.HomeQuizSecondFactory;
import game.trivia.android.ui.home.settings.QuizModule;
import game.trivia.android.ui.home.quiz.SettingsFragment;
import game.trivia.android.ui.home.quiz.SettingsPresenter;
import game.trivia.android.ui.home.settings.SettingsPresenterImpl;
import game.trivia.android.ui.home.settings.SettingsRepository;
import game.trivia.android.ui.home.settings.SettingsRepositoryImpl;
import game.trivia.android.ui.registration.ConfirmationFragment;
import game.trivia.android.ui.registration.RegistrationMembersInjectorC;
import game.trivia.android.ui.registration.ConfirmationPresenterModule;
import game.trivia.android.ui.registration.PhonePresenterModule;
import game.trivia.android.ui.registration.PhoneRegistrationFragment;
import game.trivia.android.ui.registration.RegistrationMembersInjectorB;
import game.trivia.android.ui.registration.RegistrationErrorView;
import game.trivia.android.ui.registration.PhoneRegistrationPresenterImpl;
import game.trivia.android.ui.registration.ReferrerPresenter;
import game.trivia.android.ui.registration.RegistrationActivity;
import game.trivia.android.ui.registration.RegistrationActivityMembersInjector;
import game.trivia.android.ui.registration.RegistrationApiFactory;
import game.trivia.android.ui.registration.RegistrationFragment;
import game.trivia.android.ui.registration.RegistrationMembersInjector;
import game.trivia.android.ui.registration.RegistrationModule;
import game.trivia.android.ui.registration.RegistrationPresenter;
import game.trivia.android.ui.registration.RegistrationPresenter2;
import game.trivia.android.ui.registration.RegistrationPresenterImpl;
import game.trivia.android.ui.registration.RegistrationProvidesFactory;
import game.trivia.android.ui.registration.RegistrationRepository;
import game.trivia.android.ui.registration.RegistrationRepositoryImpl;
import game.trivia.android.ui.registration.RegistrationRouterFactory;
import game.trivia.android.ui.registration.RegistrationStateFactory;
import game.trivia.android.ui.registration.RegistrationViewFactory;
import game.trivia.android.ui.registration.SignUpPresenterModule;
import game.trivia.android.ui.splash.ConfigRepository;
import game.trivia.android.ui.splash.SplashActivity;
import game.trivia.android.ui.splash.SplashApiFactory;
import game.trivia.android.ui.splash.SplashMembersInjector;
import game.trivia.android.ui.splash.SplashModule;
import game.trivia.android.ui.splash.SplashProvidesFactory;
import game.trivia.android.ui.splash.SplashRepository;
import game.trivia.android.ui.splash.UpdatePreferences;
import game.trivia.android.ui.trivia.ApiTriviaRepository;
import game.trivia.android.ui.trivia.TriviaActivity;
import game.trivia.android.ui.trivia.TriviaActivityBinder;
import game.trivia.android.ui.trivia.TriviaActivityMembersInjector;
import game.trivia.android.ui.trivia.TriviaApiFactory;
import game.trivia.android.ui.trivia.TriviaContextFactory;
import game.trivia.android.ui.trivia.TriviaFeedApiFactory;
import game.trivia.android.ui.trivia.TriviaModule;
import game.trivia.android.ui.trivia.TriviaPresenter;
import game.trivia.android.ui.trivia.TriviaProvidesFactory;
import game.trivia.android.ui.trivia.TriviaProvidesSecondFactory;
import game.trivia.android.ui.trivia.TriviaRepository;
import game.trivia.android.ui.trivia.TriviaPresenterContract;
import game.trivia.android.ui.trivia.TriviaWordsFactory;
import game.trivia.android.ui.words.BaseWordsGameActivity;
import game.trivia.android.ui.words.GameModule;
import game.trivia.android.ui.words.WordGamePresenter;
import game.trivia.android.ui.words.WordsActivityCallback;
import game.trivia.android.ui.words.ViewModelMembersInjector;
import game.trivia.android.ui.words.ProvideApiFactory;
import game.trivia.android.ui.words.ProvideStoreFactory;
import game.trivia.android.ui.words.ProvideServiceFactory;
import game.trivia.android.ui.words.WordsGameRepository;
import game.trivia.android.ui.words.WordsGameService;
import game.trivia.android.ui.words.WordsPresenter;
import game.trivia.android.ui.words.ProvideCacheFactory;
import game.trivia.android.ui.words.ProvideSessionFactory;
import game.trivia.android.ui.words.ProvideRepositoryFactory;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. The raw Map casts in the dispatching-injector methods need the suppressed
 * unchecked and rawtypes warnings. Shared state lives in the provider fields below. The inner
 * subcomponent classes reach those fields through DaggerTriviaComponent.this, so every screen
 * reads the same memoized instances.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerTriviaComponent implements AppComponent {
  // The same application Context that contextProvider wraps. It is kept as a plain field because
  // the trivia and words subcomponents pass it straight to their module factories instead of going
  // through a provider.
  private Context context;

  // Activity builder providers. get() returns a new builder on every call and caches nothing, so
  // each activity injection gets its own subcomponent. These are the values in the map built by
  // activityInjectorMap.
  private Provider<SplashActivitySubcomponent.Builder> splashActivitySubcomponentBuilderProvider;

  private Provider<RegistrationActivitySubcomponent.Builder>
      registrationActivitySubcomponentBuilderProvider;

  private Provider<HomeActivitySubcomponent.Builder> homeActivitySubcomponentBuilderProvider;

  private Provider<BattleActivitySubcomponent.Builder> battleActivitySubcomponentBuilderProvider;

  // InstanceFactory returns the builder's Context itself on every get(). The memoized store
  // providers below read it.
  private Provider<Context> contextProvider;

  // Memoized with DoubleCheck: the first get() runs the AppModule method, and later calls return
  // the stored instance. The application, most activities, presenters and fragments all read this
  // binding, so they all share one SessionPreferences.
  private Provider<SessionPreferences> sessionPreferencesProvider;

  // Kept as a bare factory rather than a memoized provider, so each get() on it calls the
  // AppModule method again with the session preferences. Its only consumer in this class is the
  // memoized network service provider.
  private StringProvisionFactory stringProvisionFactory;

  // The single NetworkService shared by every API binding. Each subcomponent's API factory
  // receives this instance and derives its AuthApi, BattleApi, CoreApi, ConfigApi or client from
  // it.
  private Provider<NetworkService> networkServiceProvider;

  // Memoized. Its only reader is the splash subcomponent's ConfigRepository.
  private Provider<UpdatePreferences> updatePreferencesProvider;

  // Fragment builder providers. They live on the root, not on an activity subcomponent, so the
  // same fourteen providers go into the fragment maps of the Home, Registration and Battle
  // activity subcomponents. As with the activity providers, each get() returns a new builder.
  private Provider<PhoneRegistrationFragmentSubcomponent.Builder>
      phoneRegistrationFragmentSubcomponentBuilderProvider;

  private Provider<ConfirmationFragmentSubcomponent.Builder>
      confirmationFragmentSubcomponentBuilderProvider;

  private Provider<RegistrationFragmentSubcomponent.Builder>
      registrationFragmentSubcomponentBuilderProvider;

  private Provider<HomeFragmentSubcomponent.Builder> homeFragmentSubcomponentBuilderProvider;

  private Provider<WeeklyLeaderBoardFragmentSubcomponent.Builder>
      weeklyLeaderBoardFragmentSubcomponentBuilderProvider;

  private Provider<ExtraLifeFragmentSubcomponent.Builder>
      extraLifeFragmentSubcomponentBuilderProvider;

  private Provider<CashoutFragmentSubcomponent.Builder> cashoutFragmentSubcomponentBuilderProvider;

  private Provider<SettingsFragmentSubcomponent.Builder>
      settingsFragmentSubcomponentBuilderProvider;

  private Provider<GameClubFragmentSubcomponent.Builder>
      gameClubFragmentSubcomponentBuilderProvider;

  private Provider<BattleHomeFragmentSubcomponent.Builder>
      battleHomeFragmentSubcomponentBuilderProvider;

  private Provider<BattleFriendlyFragmentSubcomponent.Builder>
      battleFriendlyFragmentSubcomponentBuilderProvider;

  private Provider<BattleDetailFragmentSubcomponent.Builder>
      battleDetailFragmentSubcomponentBuilderProvider;

  private Provider<BattleSelectGameFragmentSubcomponent.Builder>
      battleSelectGameFragmentSubcomponentBuilderProvider;

  private Provider<BattleLeaderBoardFragmentSubcomponent.Builder>
      battleLeaderBoardFragmentSubcomponentBuilderProvider;

  // Memoized. SettingsFragment receives it as its topics preference, and HomeActivity receives it
  // as its preferences.
  private Provider<FirebaseTopicSubscriber> firebaseTopicSubscriberProvider;

  // Memoized. Its only reader here is HomePresenterImpl in the home fragment subcomponent.
  private Provider<ShowCasePreferences> showCasePreferencesProvider;

  // Private, so the only way in is TriviaComponentBuilder.build, which has already checked that a
  // Context was given.
  private DaggerTriviaComponent(TriviaComponentBuilder triviaComponentBuilder) {
    initialize(triviaComponentBuilder);
  }

  // Entry point. Call context(...) on the returned builder before build(); otherwise build throws
  // IllegalStateException.
  public static AppComponent.Builder builder() {
    return new TriviaComponentBuilder();
  }

  // Fills every provider field once. Order matters only where a factory receives another field as
  // an argument. contextProvider must exist before the stores that read it,
  // sessionPreferencesProvider before stringProvisionFactory, and that before
  // networkServiceProvider. Assigning any of them earlier would pass a still-null field into
  // create. The anonymous builder providers read nothing when they are constructed, so their place
  // in the sequence does not matter.
  private void initialize(final TriviaComponentBuilder triviaComponentBuilder) {

    // Each anonymous provider is an inner class of this component, and so are the builders it
    // creates. That lets the subcomponents they build reach this component's shared providers.
    this.splashActivitySubcomponentBuilderProvider =
        new Provider<SplashActivitySubcomponent.Builder>() {
          @Override
          public SplashActivitySubcomponent.Builder get() {
            return new SplashActivitySubcomponentBuilder();
          }
        };
    this.registrationActivitySubcomponentBuilderProvider =
        new Provider<RegistrationActivitySubcomponent.Builder>() {
          @Override
          public RegistrationActivitySubcomponent.Builder get() {
            return new RegistrationActivitySubcomponentBuilder();
          }
        };
    this.homeActivitySubcomponentBuilderProvider =
        new Provider<HomeActivitySubcomponent.Builder>() {
          @Override
          public HomeActivitySubcomponent.Builder get() {
            return new HomeActivitySubcomponentBuilder();
          }
        };
    this.battleActivitySubcomponentBuilderProvider =
        new Provider<BattleActivitySubcomponent.Builder>() {
          @Override
          public BattleActivitySubcomponent.Builder get() {
            return new BattleActivitySubcomponentBuilder();
          }
        };
    // For example, builder().context(app).build() makes every contextProvider.get() return app
    // itself.
    this.contextProvider = InstanceFactory.create(triviaComponentBuilder.context);
    // The AppModule method runs on the first get(), not here. DoubleCheck only wraps the factory;
    // it calls the factory once and then stores the result.
    this.sessionPreferencesProvider =
        DoubleCheck.provider(
            DataSourceProvisionFactory.create(
                triviaComponentBuilder.appModule, contextProvider));
    // Built from AppModule and the session preferences provider, with no caching of its own in
    // this class.
    this.stringProvisionFactory =
        StringProvisionFactory.create(
            triviaComponentBuilder.appModule, sessionPreferencesProvider);
    // Combines the ApiProvider module with the string factory above and is then memoized. The
    // first subcomponent that needs an API creates the one NetworkService, and every later one
    // reuses it.
    this.networkServiceProvider =
        DoubleCheck.provider(
            ConfigValueFactory.create(
                triviaComponentBuilder.apiProvider, stringProvisionFactory));
    // Nothing above reads this field. The trivia and words subcomponents read it only when they
    // inject, so its position after the network service is free.
    this.context = triviaComponentBuilder.context;
    // Memoized per component, from AppModule and the Context. The AppModule method runs on first
    // use, and the only reader is the splash subcomponent.
    this.updatePreferencesProvider =
        DoubleCheck.provider(
            SplashPresenterProvisionFactory.create(
                triviaComponentBuilder.appModule, contextProvider));
    // Memoized, from AppModule and the Context. It is first built when a SettingsFragment or a
    // HomeActivity is injected.
    this.firebaseTopicSubscriberProvider =
        DoubleCheck.provider(
            GameRepositoryProvisionFactory.create(
                triviaComponentBuilder.appModule, contextProvider));
    // Memoized, from AppModule and the Context. It is first built when a HomeFragment is injected.
    this.showCasePreferencesProvider =
        DoubleCheck.provider(
            StorageProvisionFactory.create(
                triviaComponentBuilder.appModule, contextProvider));
    // The phone registration entry yields RegistrationFormSubcomponentBuilder, and the
    // confirmation entry yields RegistrationSubcomponentBuilder. Those builder class names do not
    // match the fragments they serve, so follow the Builder type when tracing a fragment to its
    // bindings.
    this.phoneRegistrationFragmentSubcomponentBuilderProvider =
        new Provider<PhoneRegistrationFragmentSubcomponent.Builder>() {
          @Override
          public PhoneRegistrationFragmentSubcomponent.Builder get() {
            return new RegistrationFormSubcomponentBuilder();
          }
        };
    this.confirmationFragmentSubcomponentBuilderProvider =
        new Provider<ConfirmationFragmentSubcomponent.Builder>() {
          @Override
          public ConfirmationFragmentSubcomponent.Builder get() {
            return new RegistrationSubcomponentBuilder();
          }
        };
    this.registrationFragmentSubcomponentBuilderProvider =
        new Provider<RegistrationFragmentSubcomponent.Builder>() {
          @Override
          public RegistrationFragmentSubcomponent.Builder get() {
            return new RegistrationFragmentSubcomponentBuilder();
          }
        };
    this.homeFragmentSubcomponentBuilderProvider =
        new Provider<HomeFragmentSubcomponent.Builder>() {
          @Override
          public HomeFragmentSubcomponent.Builder get() {
            return new HomeFragmentSubcomponentBuilder();
          }
        };
    this.weeklyLeaderBoardFragmentSubcomponentBuilderProvider =
        new Provider<WeeklyLeaderBoardFragmentSubcomponent.Builder>() {
          @Override
          public WeeklyLeaderBoardFragmentSubcomponent.Builder get() {
            return new WeeklyLeaderBoardFragmentSubcomponentBuilder();
          }
        };
    this.extraLifeFragmentSubcomponentBuilderProvider =
        new Provider<ExtraLifeFragmentSubcomponent.Builder>() {
          @Override
          public ExtraLifeFragmentSubcomponent.Builder get() {
            return new ExtraLifeFragmentSubcomponentBuilder();
          }
        };
    this.cashoutFragmentSubcomponentBuilderProvider =
        new Provider<CashoutFragmentSubcomponent.Builder>() {
          @Override
          public CashoutFragmentSubcomponent.Builder get() {
            return new CashoutFragmentSubcomponentBuilder();
          }
        };
    this.settingsFragmentSubcomponentBuilderProvider =
        new Provider<SettingsFragmentSubcomponent.Builder>() {
          @Override
          public SettingsFragmentSubcomponent.Builder get() {
            return new SettingsFragmentSubcomponentBuilder();
          }
        };
    this.gameClubFragmentSubcomponentBuilderProvider =
        new Provider<GameClubFragmentSubcomponent.Builder>() {
          @Override
          public GameClubFragmentSubcomponent.Builder get() {
            return new GameClubFragmentSubcomponentBuilder();
          }
        };
    this.battleHomeFragmentSubcomponentBuilderProvider =
        new Provider<BattleHomeFragmentSubcomponent.Builder>() {
          @Override
          public BattleHomeFragmentSubcomponent.Builder get() {
            return new BattleHomeFragmentSubcomponentBuilder();
          }
        };
    this.battleFriendlyFragmentSubcomponentBuilderProvider =
        new Provider<BattleFriendlyFragmentSubcomponent.Builder>() {
          @Override
          public BattleFriendlyFragmentSubcomponent.Builder get() {
            return new BattleFriendlyFragmentSubcomponentBuilder();
          }
        };
    this.battleDetailFragmentSubcomponentBuilderProvider =
        new Provider<BattleDetailFragmentSubcomponent.Builder>() {
          @Override
          public BattleDetailFragmentSubcomponent.Builder get() {
            return new BattleDetailFragmentSubcomponentBuilder();
          }
        };
    this.battleSelectGameFragmentSubcomponentBuilderProvider =
        new Provider<BattleSelectGameFragmentSubcomponent.Builder>() {
          @Override
          public BattleSelectGameFragmentSubcomponent.Builder get() {
            return new BattleSelectGameFragmentSubcomponentBuilder();
          }
        };
    this.battleLeaderBoardFragmentSubcomponentBuilderProvider =
        new Provider<BattleLeaderBoardFragmentSubcomponent.Builder>() {
          @Override
          public BattleLeaderBoardFragmentSubcomponent.Builder get() {
            return new BattleLeaderBoardFragmentSubcomponentBuilder();
          }
        };
  }

  // Builds a new DispatchingAndroidInjector from a freshly built map on each call;
  // injectApplication calls it once per application injection. The second, empty map means there
  // are no string-keyed injector factories. An activity whose class is not a key therefore makes
  // the dispatcher's inject throw IllegalArgumentException.
  private DispatchingAndroidInjector<Activity> dispatchingActivityInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(
        (Map) activityInjectorMap(), Collections.emptyMap());
  }

  // Raw builder: each provider hands out a builder of its own subcomponent type.
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      activityInjectorMap() {
    // The capacity of 4 matches the four activities put below. TriviaActivity and
    // BaseWordsGameActivity are not keys here. They are injected through plus(TriviaModule)
    // and injectWords instead, so this dispatcher never reaches them.
    MapBuilder builder = MapBuilder.newMapBuilder(4);
    builder.put(SplashActivity.class, splashActivitySubcomponentBuilderProvider);
    builder.put(RegistrationActivity.class, registrationActivitySubcomponentBuilderProvider);
    builder.put(HomeActivity.class, homeActivitySubcomponentBuilderProvider);
    builder.put(BattleActivity.class, battleActivitySubcomponentBuilderProvider);
    return builder.build();
  }

  // Delegates to injectApplication, which installs the activity dispatcher and the tracker on the
  // application.
  @Override
  public void inject(TriviaApplication application) {
    injectApplication(application);
  }

  // Each call creates a new words subcomponent around the given module. Nothing is cached, so two
  // calls with the same module give two independent binders that share only the root's memoized
  // stores.
  @Override
  public WordsActivityCallback injectWords(GameModule gameModule) {
    return new WordsActivitySubcomponentImpl(gameModule);
  }

  // Same pattern for trivia: a new subcomponent per call, bound to the caller's TriviaModule.
  @Override
  public TriviaActivityBinder plus(TriviaModule triviaModule) {
    return new TriviaActivitySubcomponentImpl(triviaModule);
  }

  // Sets the activity injector first, then gives the memoized SessionPreferences to the tracker
  // field. If nothing has asked for the session preferences yet, the get() here builds them.
  private TriviaApplication injectApplication(TriviaApplication instance) {
    TriviaApplicationMembersInjector.injectActivityInjector(
        instance, dispatchingActivityInjector());
    TriviaApplicationMembersInjector.injectTracker(instance, sessionPreferencesProvider.get());
    return instance;
  }

  // Subcomponent for BattleLeaderBoardFragment. The BattleApi comes from the module and the shared
  // network service. The view model is built from that API plus the shared session preferences.
  // The adapter comes from the module alone.
  private final class BattleLeaderBoardFragmentSubcomponentImpl
      implements BattleLeaderBoardFragmentSubcomponent {
    /**
     * Copied from the builder, which fills it with a default when unset. The seeded fragment is
     * not copied, because no binding in this subcomponent reads it.
     */
    private BattleLeaderBoardModule battleLeaderBoardModule;

    private BattleLeaderBoardFragmentSubcomponentImpl(
        BattleLeaderBoardFragmentSubcomponentBuilder builder) {

      initialize(builder);
    }

    private void initialize(final BattleLeaderBoardFragmentSubcomponentBuilder builder) {

      this.battleLeaderBoardModule = builder.battleLeaderBoardModule;
    }

    @Override
    public void inject(BattleLeaderBoardFragment instance) {
      injectBattleLeaderBoardFragment(instance);
    }

    /**
     * No caching: each call asks the module factory for a BattleApi again, passing the one shared
     * NetworkService. battleLeaderBoardViewModel calls it once per injection.
     */
    private BattleApi battleApi() {
      return BattleLeaderBoardProvideApiFactory.provideBattleApi(
          battleLeaderBoardModule, DaggerTriviaComponent.this.networkServiceProvider.get());
    }

    private BattleLeaderBoardViewModel battleLeaderBoardViewModel() {
      return BattleLeaderBoardProvideViewModelFactory.provideBattleLeaderBoardViewModel(
          battleLeaderBoardModule,
          battleApi(),
          DaggerTriviaComponent.this.sessionPreferencesProvider.get());
    }

    /**
     * Fills the view model field, then the adapter field, through static injector helpers. It
     * returns the same fragment, and inject discards that return value.
     */
    private BattleLeaderBoardFragment injectBattleLeaderBoardFragment(
        BattleLeaderBoardFragment instance) {
      BattleLeaderBoardFragmentInjector.injectViewModel(instance, battleLeaderBoardViewModel());
      BattleLeaderBoardFragmentInjector.injectAdapter(
          instance,
          BattleLeaderBoardProvideAdapterFactory.provideBattleLeaderBoardAdapter(
              battleLeaderBoardModule));
      return instance;
    }
  }

  // Builder handed out by the leader board provider. The dispatcher seeds it with the fragment and
  // then calls build. This builder has no module setter, so build always supplies a new
  // BattleLeaderBoardModule.
  final class BattleLeaderBoardFragmentSubcomponentBuilder
      extends BattleLeaderBoardFragmentSubcomponent.Builder {
    private BattleLeaderBoardModule battleLeaderBoardModule;

    private BattleLeaderBoardFragment battleLeaderBoardFragment;

    /**
     * If seedInstance was never called, build throws IllegalStateException naming the fragment,
     * for example
     * "game.trivia.android.ui.battle.battleleaderboardfragment.BattleLeaderBoardFragment must be
     * set".
     */
    @Override
    public BattleLeaderBoardFragmentSubcomponent build() {
      if (battleLeaderBoardModule == null) {
        this.battleLeaderBoardModule = new BattleLeaderBoardModule();
      }
      if (battleLeaderBoardFragment == null) {
        throw new IllegalStateException(
            BattleLeaderBoardFragment.class.getCanonicalName() + " must be set");
      }
      return new BattleLeaderBoardFragmentSubcomponentImpl(this);
    }

    /**
     * A null fragment fails here, with NullPointerException from checkNotNull, rather than later
     * in build.
     */
    @Override
    public void seedInstance(BattleLeaderBoardFragment instance) {
      this.battleLeaderBoardFragment = Preconditions.checkNotNull(instance);
    }
  }

  // Subcomponent for BattleSelectGameFragment. Its view model needs only the BattleApi. The
  // fragment also takes three slot adapters, and the shared session preferences as its user
  // manager.
  private final class BattleSelectGameFragmentSubcomponentImpl
      implements BattleSelectGameFragmentSubcomponent {
    private BattleSelectGameModule battleSelectGameModule;

    private BattleSelectGameFragmentSubcomponentImpl(
        BattleSelectGameFragmentSubcomponentBuilder builder) {

      initialize(builder);
    }

    private void initialize(final BattleSelectGameFragmentSubcomponentBuilder builder) {

      this.battleSelectGameModule = builder.battleSelectGameModule;
    }

    @Override
    public void inject(BattleSelectGameFragment instance) {
      injectBattleSelectGameFragment(instance);
    }

    /**
     * Rebuilt on each call from the module and the shared network service; the view model method
     * below is its only caller.
     */
    private BattleApi battleApi() {
      return BattleSelectGameProvideApiFactory.provideBattleApi(
          battleSelectGameModule,
          DaggerTriviaComponent.this.networkServiceProvider.get());
    }

    /**
     * Builds the view model from the module and a BattleApi fetched just for this call. No session
     * preferences are passed, unlike the leader board and detail view models.
     */
    private BattleSelectGameViewModel battleSelectGameViewModel() {
      return BattleSelectGameProvideViewModelFactory.provideViewModel(battleSelectGameModule, battleApi());
    }

    /**
     * The adapter, first adapter and second adapter fields each get their own provideSlotAdapter
     * call on the same module. Whether those calls return distinct adapters depends on the module
     * method.
     */
    private BattleSelectGameFragment injectBattleSelectGameFragment(
        BattleSelectGameFragment instance) {
      BattleSelectGameFragmentInjector.injectViewModel(instance, battleSelectGameViewModel());
      BattleSelectGameFragmentInjector.injectAdapter(
          instance, BattleSelectGameProvideAdapterFactory.provideSlotAdapter(battleSelectGameModule));
      BattleSelectGameFragmentInjector.injectFirstAdapter(
          instance, BattleSelectGameProvideAdapterFactory.provideSlotAdapter(battleSelectGameModule));
      BattleSelectGameFragmentInjector.injectSecondAdapter(
          instance, BattleSelectGameProvideAdapterFactory.provideSlotAdapter(battleSelectGameModule));
      BattleSelectGameFragmentInjector.injectUserManager(
          instance, DaggerTriviaComponent.this.sessionPreferencesProvider.get());
      return instance;
    }
  }

  // Builder for the select game subcomponent. It follows the same contract as the other fragment
  // builders: the module is defaulted and a seeded fragment is required.
  final class BattleSelectGameFragmentSubcomponentBuilder
      extends BattleSelectGameFragmentSubcomponent.Builder {
    private BattleSelectGameModule battleSelectGameModule;

    private BattleSelectGameFragment battleSelectGameFragment;

    @Override
    public BattleSelectGameFragmentSubcomponent build() {
      if (battleSelectGameModule == null) {
        this.battleSelectGameModule = new BattleSelectGameModule();
      }
      if (battleSelectGameFragment == null) {
        throw new IllegalStateException(
            BattleSelectGameFragment.class.getCanonicalName() + " must be set");
      }
      return new BattleSelectGameFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BattleSelectGameFragment instance) {
      this.battleSelectGameFragment = Preconditions.checkNotNull(instance);
    }
  }

  // Subcomponent for BattleDetailFragment. Its view model takes a BattleApi and the session
  // preferences, and the fragment also receives a navigation action from the module.
  private final class BattleDetailFragmentSubcomponentImpl
      implements BattleDetailFragmentSubcomponent {
    private BattleDetailModule battleDetailModule;

    private BattleDetailFragmentSubcomponentImpl(BattleDetailFragmentSubcomponentBuilder builder) {

      initialize(builder);
    }

    private void initialize(final BattleDetailFragmentSubcomponentBuilder builder) {

      this.battleDetailModule = builder.battleDetailModule;
    }

    @Override
    public void inject(BattleDetailFragment instance) {
      injectBattleDetailFragment(instance);
    }

    /**
     * Obtained through BattleDetailModuleApiFactory.provideGameApi but typed as BattleApi. It is
     * rebuilt on each call from the shared network service.
     */
    private BattleApi battleApi() {
      return BattleDetailModuleApiFactory.provideGameApi(
          battleDetailModule, DaggerTriviaComponent.this.networkServiceProvider.get());
    }

    private BattleDetailViewModel battleDetailViewModel() {
      return BattleDetailModuleViewModelFactory.provideBattleDetailViewModel(
          battleDetailModule,
          battleApi(),
          DaggerTriviaComponent.this.sessionPreferencesProvider.get());
    }

    /**
     * Sets the view model first, then the navigation action from the same module instance.
     */
    private BattleDetailFragment injectBattleDetailFragment(BattleDetailFragment instance) {
      BattleDetailFragmentMembersInjector.injectViewModel(instance, battleDetailViewModel());
      BattleDetailFragmentMembersInjector.injectNavAction(
          instance,
          BattleDetailModuleNavDirectionsFactory.provideNavAction(battleDetailModule));
      return instance;
    }
  }

  // Builder for the detail subcomponent. It defaults BattleDetailModule and rejects a build
  // without a seeded fragment.
  final class BattleDetailFragmentSubcomponentBuilder
      extends BattleDetailFragmentSubcomponent.Builder {
    private BattleDetailModule battleDetailModule;

    private BattleDetailFragment battleDetailFragment;

    @Override
    public BattleDetailFragmentSubcomponent build() {
      if (battleDetailModule == null) {
        this.battleDetailModule = new BattleDetailModule();
      }
      if (battleDetailFragment == null) {
        throw new IllegalStateException(
            BattleDetailFragment.class.getCanonicalName() + " must be set");
      }
      return new BattleDetailFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BattleDetailFragment instance) {
      this.battleDetailFragment = Preconditions.checkNotNull(instance);
    }
  }

  // Subcomponent for BattleFriendlyFragment. Its view model is built from the BattleApi alone,
  // with no session preferences. The fragment also gets a search adapter from the module.
  private final class BattleFriendlyFragmentSubcomponentImpl
      implements BattleFriendlyFragmentSubcomponent {
    private BattleFriendlyModule battleFriendlyModule;

    private BattleFriendlyFragmentSubcomponentImpl(
        BattleFriendlyFragmentSubcomponentBuilder builder) {

      initialize(builder);
    }

    private void initialize(final BattleFriendlyFragmentSubcomponentBuilder builder) {

      this.battleFriendlyModule = builder.battleFriendlyModule;
    }

    @Override
    public void inject(BattleFriendlyFragment instance) {
      injectBattleFriendlyFragment(instance);
    }

    private BattleApi battleApi() {
      return BattleFriendlyProvideApiFactory.provideBattleApi(
          battleFriendlyModule, DaggerTriviaComponent.this.networkServiceProvider.get());
    }

    private BattleFriendlyViewModel battleFriendlyViewModel() {
      return BattleFriendlyProvideViewModelFactory.provideViewModel(
          battleFriendlyModule, battleApi());
    }

    /**
     * Fills the view model, then the search adapter, and returns the fragment unchanged otherwise.
     */
    private BattleFriendlyFragment injectBattleFriendlyFragment(
        BattleFriendlyFragment instance) {
      BattleFriendlyFragmentInjector.injectViewModel(instance, battleFriendlyViewModel());
      BattleFriendlyFragmentInjector.injectAdapter(
          instance,
          BattleFriendlyProvideAdapterFactory.provideSearchAdapter(battleFriendlyModule));
      return instance;
    }
  }

  // Builder for the friendly-battle subcomponent, with the usual default module and required
  // fragment.
  final class BattleFriendlyFragmentSubcomponentBuilder
      extends BattleFriendlyFragmentSubcomponent.Builder {
    private BattleFriendlyModule battleFriendlyModule;

    private BattleFriendlyFragment battleFriendlyFragment;

    @Override
    public BattleFriendlyFragmentSubcomponent build() {
      if (battleFriendlyModule == null) {
        this.battleFriendlyModule = new BattleFriendlyModule();
      }
      if (battleFriendlyFragment == null) {
        throw new IllegalStateException(
            BattleFriendlyFragment.class.getCanonicalName() + " must be set");
      }
      return new BattleFriendlyFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BattleFriendlyFragment instance) {
      this.battleFriendlyFragment = Preconditions.checkNotNull(instance);
    }
  }

  // Subcomponent for BattleHomeFragment. Its view model reads only the BattleApi. The session
  // preferences go straight to the fragment's user session field.
  private final class BattleHomeFragmentSubcomponentImpl
      implements BattleHomeFragmentSubcomponent {
    private BattleHomeModule battleHomeModule;

    private BattleHomeFragmentSubcomponentImpl(BattleHomeFragmentSubcomponentBuilder builder) {

      initialize(builder);
    }

    private void initialize(final BattleHomeFragmentSubcomponentBuilder builder) {

      this.battleHomeModule = builder.battleHomeModule;
    }

    @Override
    public void inject(BattleHomeFragment instance) {
      injectBattleHomeFragment(instance);
    }

    private BattleApi battleApi() {
      return BattleHomeModuleApiFactory.provideGameApi(
          battleHomeModule, DaggerTriviaComponent.this.networkServiceProvider.get());
    }

    private BattleHomeViewModel battleHomeViewModel() {
      return BattleHomeModuleViewModelFactory.provideBattleHomeViewModel(
          battleHomeModule, battleApi());
    }

    /**
     * The opponent, self and history adapter fields are each filled by a separate provideNavAction
     * call on the same BattleHomeModule.
     */
    private BattleHomeFragment injectBattleHomeFragment(BattleHomeFragment instance) {
      BattleHomeFragmentMembersInjector.injectViewModel(instance, battleHomeViewModel());
      BattleHomeFragmentMembersInjector.injectOpponentBattleAdapter(
          instance, BattleHomeModuleNavDirectionsFactory.provideNavAction(battleHomeModule));
      BattleHomeFragmentMembersInjector.injectSelfBattleAdapter(
          instance, BattleHomeModuleNavDirectionsFactory.provideNavAction(battleHomeModule));
      BattleHomeFragmentMembersInjector.injectHistoryAdapter(
          instance, BattleHomeModuleNavDirectionsFactory.provideNavAction(battleHomeModule));
      BattleHomeFragmentMembersInjector.injectUserSession(
          instance, DaggerTriviaComponent.this.sessionPreferencesProvider.get());
      return instance;
    }
  }

  // Builder for the battle home subcomponent, with a default module and a required fragment.
  final class BattleHomeFragmentSubcomponentBuilder
      extends BattleHomeFragmentSubcomponent.Builder {
    private BattleHomeModule battleHomeModule;

    private BattleHomeFragment battleHomeFragment;

    @Override
    public BattleHomeFragmentSubcomponent build() {
      if (battleHomeModule == null) {
        this.battleHomeModule = new BattleHomeModule();
      }
      if (battleHomeFragment == null) {
        throw new IllegalStateException(
            BattleHomeFragment.class.getCanonicalName() + " must be set");
      }
      return new BattleHomeFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BattleHomeFragment instance) {
      this.battleHomeFragment = Preconditions.checkNotNull(instance);
    }
  }

  // Subcomponent for GameClubFragment, the only one here that pairs PresenterModule with
  // HomeModule. The chain runs from a CoreApi built by HomeModule to ApiMiniGameRepository, which
  // PresenterModule wraps as a MiniGameRepository. HomePresenter then combines that repository
  // with the session preferences.
  private final class GameClubFragmentSubcomponentImpl implements GameClubFragmentSubcomponent {
    private PresenterModule presenterModule;

    private HomeModule homeModule;

    private GameClubFragmentSubcomponentImpl(GameClubFragmentSubcomponentBuilder builder) {

      initialize(builder);
    }

    private void initialize(final GameClubFragmentSubcomponentBuilder builder) {

      this.presenterModule = builder.presenterModule;

      this.homeModule = builder.homeModule;
    }

    @Override
    public void inject(GameClubFragment instance) {
      injectGameClubFragment(instance);
    }

    /**
     * PresenterModule wraps the concrete impl as the MiniGamePresenter the fragment expects.
     */
    private MiniGamePresenter gameClubPresenter() {
      return HomeProfileFactory.provideProfile(presenterModule, gameClubPresenterImpl());
    }

    /**
     * Built with new on every call, so each injection gets its own HomePresenter. It takes the
     * shared session preferences and a repository built for this call.
     */
    private HomePresenter gameClubPresenterImpl() {
      return new HomePresenter(
          DaggerTriviaComponent.this.sessionPreferencesProvider.get(), gameClubRepository());
    }

    /**
     * PresenterModule turns the API-backed repository into the MiniGameRepository type that
     * HomePresenter takes.
     */
    private MiniGameRepository gameClubRepository() {
      return HomeProfileSecondFactory.provideProfileSecond(presenterModule, gameClubRepositoryImpl());
    }

    private ApiMiniGameRepository gameClubRepositoryImpl() {
      return new ApiMiniGameRepository(coreApi());
    }

    /**
     * Uses the same HomeNetworkRepositoryFactory.provideRepository call as the settings, cashout,
     * extra life, weekly leader board and home fragment subcomponents. Each of those subcomponents
     * has its own HomeModule instance.
     */
    private CoreApi coreApi() {
      return HomeNetworkRepositoryFactory.provideRepository(
          homeModule, DaggerTriviaComponent.this.networkServiceProvider.get());
    }

    /**
     * Injects the presenter first, then the session preferences as the user session config.
     */
    private GameClubFragment injectGameClubFragment(GameClubFragment instance) {
      HomeProfileMembersInjector.injectPresenter(instance, gameClubPresenter());
      HomeProfileMembersInjector.injectUserSessionConfig(
          instance, DaggerTriviaComponent.this.sessionPreferencesProvider.get());
      return instance;
    }
  }

  // Neither module has a setter here, so build always creates a new HomeModule and a new
  // PresenterModule. Only the fragment must be supplied.
  final class GameClubFragmentSubcomponentBuilder extends GameClubFragmentSubcomponent.Builder {
    private HomeModule homeModule;

    private PresenterModule presenterModule;

    private GameClubFragment gameClubFragment;

    @Override
    public GameClubFragmentSubcomponent build() {
      if (homeModule == null) {
        this.homeModule = new HomeModule();
      }
      if (presenterModule == null) {
        this.presenterModule = new PresenterModule();
      }
      if (gameClubFragment == null) {
        throw new IllegalStateException(
            GameClubFragment.class.getCanonicalName() + " must be set");
      }
      return new GameClubFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GameClubFragment instance) {
      this.gameClubFragment = Preconditions.checkNotNull(instance);
    }
  }

  // Subcomponent for SettingsFragment. SettingsRepositoryImpl takes a CoreApi derived from the
  // network service and the network service itself. QuizModule then wraps the repository and the
  // presenter into their interface types.
  private final class SettingsFragmentSubcomponentImpl implements SettingsFragmentSubcomponent {
    private QuizModule quizModule;

    private HomeModule homeModule;

    private SettingsFragmentSubcomponentImpl(SettingsFragmentSubcomponentBuilder builder) {

      initialize(builder);
    }

    private void initialize(final SettingsFragmentSubcomponentBuilder builder) {

      this.quizModule = builder.quizModule;

      this.homeModule = builder.homeModule;
    }

    @Override
    public void inject(SettingsFragment instance) {
      injectSettingsFragment(instance);
    }

    private CoreApi coreApi() {
      return HomeNetworkRepositoryFactory.provideRepository(
          homeModule, DaggerTriviaComponent.this.networkServiceProvider.get());
    }

    /**
     * Receives the NetworkService twice, once inside coreApi and once directly. Both are the same
     * memoized instance.
     */
    private SettingsRepositoryImpl settingsRepositoryImpl() {
      return new SettingsRepositoryImpl(
          coreApi(), DaggerTriviaComponent.this.networkServiceProvider.get());
    }

    private SettingsRepository settingsRepository() {
      return HomeQuizSecondFactory.provideQuizSecond(quizModule, settingsRepositoryImpl());
    }

    /**
     * New presenter per call, combining the shared session preferences with a repository built for
     * this call.
     */
    private SettingsPresenterImpl settingsPresenterImpl() {
      return new SettingsPresenterImpl(
          DaggerTriviaComponent.this.sessionPreferencesProvider.get(), settingsRepository());
    }

    private SettingsPresenter settingsPresenter() {
      return HomeQuizFactory.provideQuiz(quizModule, settingsPresenterImpl());
    }

    /**
     * Fills three fields: the presenter, the session preferences as user session config, and the
     * memoized FirebaseTopicSubscriber as the topics preference.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      HomeQuizMembersInjector.injectPresenter(instance, settingsPresenter());
      HomeQuizMembersInjector.injectUserSessionConfig(
          instance, DaggerTriviaComponent.this.sessionPreferencesProvider.get());
      HomeQuizMembersInjector.injectTopicsPref(
          instance, DaggerTriviaComponent.this.firebaseTopicSubscriberProvider.get());
      return instance;
    }
  }

  // Defaults HomeModule and QuizModule, then requires the seeded fragment.
  final class SettingsFragmentSubcomponentBuilder extends SettingsFragmentSubcomponent.Builder {
    private HomeModule homeModule;

    private QuizModule quizModule;

    private SettingsFragment settingsFragment;

    @Override
    public SettingsFragmentSubcomponent build() {
      if (homeModule == null) {
        this.homeModule = new HomeModule();
      }
      if (quizModule == null) {
        this.quizModule = new QuizModule();
      }
      if (settingsFragment == null) {
        throw new IllegalStateException(
            SettingsFragment.class.getCanonicalName() + " must be set");
      }
      return new SettingsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SettingsFragment instance) {
      this.settingsFragment = Preconditions.checkNotNull(instance);
    }
  }

  // Subcomponent for CashoutFragment. A CoreApi from HomeModule feeds CashoutRepositoryImpl, which
  // CashoutModule exposes as a CashoutRepository. CashoutPresenterImpl adds the session
  // preferences, and CashoutModule exposes it as the CashoutPresenter the fragment gets.
  private final class CashoutFragmentSubcomponentImpl implements CashoutFragmentSubcomponent {
    private CashoutModule cashoutModule;

    private HomeModule homeModule;

    private CashoutFragmentSubcomponentImpl(CashoutFragmentSubcomponentBuilder builder) {

      initialize(builder);
    }

    private void initialize(final CashoutFragmentSubcomponentBuilder builder) {

      this.cashoutModule = builder.cashoutModule;

      this.homeModule = builder.homeModule;
    }

    @Override
    public void inject(CashoutFragment instance) {
      injectCashoutFragment(instance);
    }

    private CoreApi coreApi() {
      return HomeNetworkRepositoryFactory.provideRepository(
          homeModule, DaggerTriviaComponent.this.networkServiceProvider.get());
    }

    private CashoutRepositoryImpl cashoutRepositoryImpl() {
      return new CashoutRepositoryImpl(coreApi());
    }

    private CashoutRepository cashoutRepository() {
      return HomeSecondProvidesFactory.provideSecond(cashoutModule, cashoutRepositoryImpl());
    }

    private CashoutPresenterImpl cashoutPresenterImpl() {
      return new CashoutPresenterImpl(
          DaggerTriviaComponent.this.sessionPreferencesProvider.get(), cashoutRepository());
    }

    private CashoutPresenter cashoutPresenter() {
      return HomeFirstProvidesFactory.provideFirst(cashoutModule, cashoutPresenterImpl());
    }

    /**
     * Only the presenter is injected. The fragment receives the session preferences only through
     * the presenter.
     */
    private CashoutFragment injectCashoutFragment(CashoutFragment instance) {
      HomeMembersInjector.injectPresenter(instance, cashoutPresenter());
      return instance;
    }
  }

  // Defaults HomeModule and CashoutModule, then requires the seeded fragment.
  final class CashoutFragmentSubcomponentBuilder extends CashoutFragmentSubcomponent.Builder {
    private HomeModule homeModule;

    private CashoutModule cashoutModule;

    private CashoutFragment cashoutFragment;

    @Override
    public CashoutFragmentSubcomponent build() {
      if (homeModule == null) {
        this.homeModule = new HomeModule();
      }
      if (cashoutModule == null) {
        this.cashoutModule = new CashoutModule();
      }
      if (cashoutFragment == null) {
        throw new IllegalStateException(CashoutFragment.class.getCanonicalName() + " must be set");
      }
      return new CashoutFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CashoutFragment instance) {
      this.cashoutFragment = Preconditions.checkNotNull(instance);
    }
  }

  // Subcomponent for ExtraLifeFragment, with the same shape as cashout. CoreApi feeds
  // PurchaseRepositoryImpl, which PurchaseModule exposes as a PurchaseRepository.
  // PurchasePresenter adds the session preferences, and PurchaseModule exposes it as the
  // ExtraLifePresenter.
  private final class ExtraLifeFragmentSubcomponentImpl implements ExtraLifeFragmentSubcomponent {
    private PurchaseModule purchaseModule;

    private HomeModule homeModule;

    private ExtraLifeFragmentSubcomponentImpl(ExtraLifeFragmentSubcomponentBuilder builder) {

      initialize(builder);
    }

    private void initialize(final ExtraLifeFragmentSubcomponentBuilder builder) {

      this.purchaseModule = builder.purchaseModule;

      this.homeModule = builder.homeModule;
    }

    @Override
    public void inject(ExtraLifeFragment instance) {
      injectExtraLifeFragment(instance);
    }

    private CoreApi coreApi() {
      return HomeNetworkRepositoryFactory.provideRepository(
          homeModule, DaggerTriviaComponent.this.networkServiceProvider.get());
    }

    private PurchaseRepositoryImpl purchaseRepositoryImpl() {
      return new PurchaseRepositoryImpl(coreApi());
    }

    private PurchaseRepository purchaseRepository() {
      return HomeBindingsSecondFactory.provideBindingSecond(
          purchaseModule, purchaseRepositoryImpl());
    }

    /**
     * The concrete presenter; provideBinding below wraps it as the ExtraLifePresenter. It is new
     * per call.
     */
    private PurchasePresenter purchasePresenterImpl() {
      return new PurchasePresenter(
          DaggerTriviaComponent.this.sessionPreferencesProvider.get(), purchaseRepository());
    }

    private ExtraLifePresenter extraLifePresenter() {
      return HomeBindingsFactory.provideBinding(purchaseModule, purchasePresenterImpl());
    }

    /**
     * Injects the session preferences before the presenter, the reverse of the game club and
     * settings fragments.
     */
    private ExtraLifeFragment injectExtraLifeFragment(ExtraLifeFragment instance) {
      PurchaseMembersInjector.injectUserSessionConfig(
          instance, DaggerTriviaComponent.this.sessionPreferencesProvider.get());
      PurchaseMembersInjector.injectExtraLifePresenter(instance, extraLifePresenter());
      return instance;
    }
  }

  // Defaults HomeModule and PurchaseModule, then requires the seeded fragment.
  final class ExtraLifeFragmentSubcomponentBuilder extends ExtraLifeFragmentSubcomponent.Builder {
    private HomeModule homeModule;

    private PurchaseModule purchaseModule;

    private ExtraLifeFragment extraLifeFragment;

    @Override
    public ExtraLifeFragmentSubcomponent build() {
      if (homeModule == null) {
        this.homeModule = new HomeModule();
      }
      if (purchaseModule == null) {
        this.purchaseModule = new PurchaseModule();
      }
      if (extraLifeFragment == null) {
        throw new IllegalStateException(
            ExtraLifeFragment.class.getCanonicalName() + " must be set");
      }
      return new ExtraLifeFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ExtraLifeFragment instance) {
      this.extraLifeFragment = Preconditions.checkNotNull(instance);
    }
  }

  // Subcomponent for WeeklyLeaderBoardFragment. Its presenter is built from the repository alone,
  // and the session preferences go to the fragment's tracker field instead.
  private final class WeeklyLeaderBoardFragmentSubcomponentImpl
      implements WeeklyLeaderBoardFragmentSubcomponent {
    private LeaderBoardModule leaderBoardModule;

    private HomeModule homeModule;

    private WeeklyLeaderBoardFragmentSubcomponentImpl(
        WeeklyLeaderBoardFragmentSubcomponentBuilder builder) {

      initialize(builder);
    }

    private void initialize(final WeeklyLeaderBoardFragmentSubcomponentBuilder builder) {

      this.leaderBoardModule = builder.leaderBoardModule;

      this.homeModule = builder.homeModule;
    }

    @Override
    public void inject(WeeklyLeaderBoardFragment instance) {
      injectWeeklyLeaderBoardFragment(instance);
    }

    private CoreApi coreApi() {
      return HomeNetworkRepositoryFactory.provideRepository(
          homeModule, DaggerTriviaComponent.this.networkServiceProvider.get());
    }

    /**
     * LeaderBoardModule turns the concrete LeaderboardRepository into the LeaderboardSource that
     * LeaderBoardPresenter takes.
     */
    private LeaderboardSource leaderboardRepository() {
      return HomeDialogsSecondFactory.provideDialogSecond(leaderBoardModule, leaderboardRepositoryImpl());
    }

    private LeaderboardRepository leaderboardRepositoryImpl() {
      return new LeaderboardRepository(coreApi());
    }

    private LeaderBoardPresenter leaderBoardPresenter() {
      return new LeaderBoardPresenter(leaderboardRepository());
    }

    /**
     * LeaderBoardModule's second binding exposes the presenter as a LeaderBoardPresenterContract.
     */
    private LeaderBoardPresenterContract leaderBoardPresenterContract() {
      return HomeDialogsFactory.provideDialog(leaderBoardModule, leaderBoardPresenter());
    }

    private WeeklyLeaderBoardFragment injectWeeklyLeaderBoardFragment(
        WeeklyLeaderBoardFragment instance) {
      HomeDialogsMembersInjector.injectPresenter(instance, leaderBoardPresenterContract());
      HomeDialogsMembersInjector.injectTracker(
          instance, DaggerTriviaComponent.this.sessionPreferencesProvider.get());
      return instance;
    }
  }

  // Defaults HomeModule and LeaderBoardModule, then requires the seeded fragment.
  final class WeeklyLeaderBoardFragmentSubcomponentBuilder
      extends WeeklyLeaderBoardFragmentSubcomponent.Builder {
    private HomeModule homeModule;

    private LeaderBoardModule leaderBoardModule;

    private WeeklyLeaderBoardFragment weeklyLeaderBoardFragment;

    @Override
    public WeeklyLeaderBoardFragmentSubcomponent build() {
      if (homeModule == null) {
        this.homeModule = new HomeModule();
      }
      if (leaderBoardModule == null) {
        this.leaderBoardModule = new LeaderBoardModule();
      }
      if (weeklyLeaderBoardFragment == null) {
        throw new IllegalStateException(
            WeeklyLeaderBoardFragment.class.getCanonicalName() + " must be set");
      }
      return new WeeklyLeaderBoardFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WeeklyLeaderBoardFragment instance) {
      this.weeklyLeaderBoardFragment = Preconditions.checkNotNull(instance);
    }
  }

  // Subcomponent for HomeFragment. Its repository is the only fragment repository here built from
  // two APIs: a CoreApi and a ConfigApi, both derived from HomeModule and the shared network
  // service. The presenter also reads the session and showcase preferences.
  private final class HomeFragmentSubcomponentImpl implements HomeFragmentSubcomponent {
    private HomeModule homeModule;

    private HomeFragmentSubcomponentImpl(HomeFragmentSubcomponentBuilder builder) {

      initialize(builder);
    }

    private void initialize(final HomeFragmentSubcomponentBuilder builder) {

      this.homeModule = builder.homeModule;
    }

    @Override
    public void inject(HomeFragment instance) {
      injectHomeFragment(instance);
    }

    private CoreApi coreApi() {
      return HomeNetworkRepositoryFactory.provideRepository(
          homeModule, DaggerTriviaComponent.this.networkServiceProvider.get());
    }

    /**
     * HomeModule exposes HomePresenterImpl as the GameTimerPresenter that the fragment receives.
     */
    private GameTimerPresenter homePresenter() {
      return HomeNetworkProvidesFactory.provideNetworkItem(homeModule, homePresenterImpl());
    }

    private HomePresenterImpl homePresenterImpl() {
      return new HomePresenterImpl(
          homeRepository(),
          DaggerTriviaComponent.this.sessionPreferencesProvider.get(),
          DaggerTriviaComponent.this.showCasePreferencesProvider.get());
    }

    /**
     * HomeModule exposes HomeRepositoryImpl as a HomeDataSource.
     */
    private HomeDataSource homeRepository() {
      return HomeNetworkDataSourceFactory.provideNetworkDataSource(homeModule, homeRepositoryImpl());
    }

    /**
     * Each call creates a new repository and fetches both APIs again from the module factories.
     */
    private HomeRepositoryImpl homeRepositoryImpl() {
      return new HomeRepositoryImpl(coreApi(), configApi());
    }

    private ConfigApi configApi() {
      return HomeNetworkApiFactory.provideApiService(
          homeModule, DaggerTriviaComponent.this.networkServiceProvider.get());
    }

    /**
     * A single field is filled: the presenter, through HomeNetworkMembersInjector.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      HomeNetworkMembersInjector.injectHomePresenter(instance, homePresenter());
      return instance;
    }
  }

  // Only HomeModule needs a default, and the seeded fragment is required.
  final class HomeFragmentSubcomponentBuilder extends HomeFragmentSubcomponent.Builder {
    private HomeModule homeModule;

    private HomeFragment homeFragment;

    @Override
    public HomeFragmentSubcomponent build() {
      if (homeModule == null) {
        this.homeModule = new HomeModule();
      }
      if (homeFragment == null) {
        throw new IllegalStateException(HomeFragment.class.getCanonicalName() + " must be set");
      }
      return new HomeFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HomeFragment instance) {
      this.homeFragment = Preconditions.checkNotNull(instance);
    }
  }

  // Subcomponent for RegistrationFragment. An AuthApi from RegistrationModule and the network
  // service feed RegistrationRepositoryImpl, which RegistrationModule exposes as a
  // RegistrationRepository. RegistrationPresenterImpl adds the session preferences, and
  // SignUpPresenterModule exposes it as the RegistrationPresenter.
  private final class RegistrationFragmentSubcomponentImpl
      implements RegistrationFragmentSubcomponent {
    private SignUpPresenterModule signUpPresenterModule;

    private RegistrationModule registrationModule;

    private RegistrationFragmentSubcomponentImpl(RegistrationFragmentSubcomponentBuilder builder) {

      initialize(builder);
    }

    private void initialize(final RegistrationFragmentSubcomponentBuilder builder) {

      this.signUpPresenterModule = builder.signUpPresenterModule;

      this.registrationModule = builder.registrationModule;
    }

    @Override
    public void inject(RegistrationFragment instance) {
      injectRegistrationFragment(instance);
    }

    private AuthApi authApi() {
      return RegistrationApiFactory.provideApi(
          registrationModule, DaggerTriviaComponent.this.networkServiceProvider.get());
    }

    /**
     * The confirmation and phone registration subcomponents build the same repository chain. Each
     * of the three builds its own copy per injection.
     */
    private RegistrationRepositoryImpl registrationRepositoryImpl() {
      return new RegistrationRepositoryImpl(
          authApi(), DaggerTriviaComponent.this.networkServiceProvider.get());
    }

    private RegistrationRepository registrationRepository() {
      return RegistrationProvidesFactory.provideItem(
          registrationModule, registrationRepositoryImpl());
    }

    private RegistrationPresenterImpl registrationPresenterImpl() {
      return new RegistrationPresenterImpl(
          registrationRepository(), DaggerTriviaComponent.this.sessionPreferencesProvider.get());
    }

    private RegistrationPresenter registrationPresenter() {
      return RegistrationStateFactory.provideState(
          signUpPresenterModule, registrationPresenterImpl());
    }

    private RegistrationFragment injectRegistrationFragment(RegistrationFragment instance) {
      RegistrationMembersInjector.injectPresenter(instance, registrationPresenter());
      return instance;
    }
  }

  // Defaults RegistrationModule and SignUpPresenterModule, then requires the seeded fragment.
  final class RegistrationFragmentSubcomponentBuilder
      extends RegistrationFragmentSubcomponent.Builder {
    private RegistrationModule registrationModule;

    private SignUpPresenterModule signUpPresenterModule;

    private RegistrationFragment registrationFragment;

    @Override
    public RegistrationFragmentSubcomponent build() {
      if (registrationModule == null) {
        this.registrationModule = new RegistrationModule();
      }
      if (signUpPresenterModule == null) {
        this.signUpPresenterModule = new SignUpPresenterModule();
      }
      if (registrationFragment == null) {
        throw new IllegalStateException(
            RegistrationFragment.class.getCanonicalName() + " must be set");
      }
      return new RegistrationFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RegistrationFragment instance) {
      this.registrationFragment = Preconditions.checkNotNull(instance);
    }
  }

  // Serves ConfirmationFragment, despite its class name. It reuses the registration repository
  // chain but ends in RegistrationPresenter2, which ConfirmationPresenterModule exposes as a
  // ReferrerPresenter.
  private final class RegistrationSubcomponentImpl implements ConfirmationFragmentSubcomponent {
    private ConfirmationPresenterModule confirmationPresenterModule;

    private RegistrationModule registrationModule;

    private RegistrationSubcomponentImpl(RegistrationSubcomponentBuilder builder) {

      initialize(builder);
    }

    private void initialize(final RegistrationSubcomponentBuilder builder) {

      this.confirmationPresenterModule = builder.confirmationPresenterModule;

      this.registrationModule = builder.registrationModule;
    }

    @Override
    public void inject(ConfirmationFragment instance) {
      injectConfirmationFragment(instance);
    }

    private AuthApi authApi() {
      return RegistrationApiFactory.provideApi(
          registrationModule, DaggerTriviaComponent.this.networkServiceProvider.get());
    }

    private RegistrationRepositoryImpl registrationRepositoryImpl() {
      return new RegistrationRepositoryImpl(
          authApi(), DaggerTriviaComponent.this.networkServiceProvider.get());
    }

    private RegistrationRepository registrationRepository() {
      return RegistrationProvidesFactory.provideItem(
          registrationModule, registrationRepositoryImpl());
    }

    /**
     * New per call, from the registration repository and the shared session preferences.
     */
    private RegistrationPresenter2 registrationPresenter2() {
      return new RegistrationPresenter2(
          registrationRepository(), DaggerTriviaComponent.this.sessionPreferencesProvider.get());
    }

    private ReferrerPresenter referrerPresenter() {
      return RegistrationViewFactory.provideView(
          confirmationPresenterModule, registrationPresenter2());
    }

    /**
     * Injects through RegistrationMembersInjectorC. The phone fragment uses the B helper, and the
     * registration fragment uses the unsuffixed one.
     */
    private ConfirmationFragment injectConfirmationFragment(ConfirmationFragment instance) {
      RegistrationMembersInjectorC.injectPresenter(instance, referrerPresenter());
      return instance;
    }
  }

  // Builder type for ConfirmationFragment, handed out by
  // confirmationFragmentSubcomponentBuilderProvider. It defaults both modules and requires the
  // seeded fragment.
  final class RegistrationSubcomponentBuilder extends ConfirmationFragmentSubcomponent.Builder {
    private RegistrationModule registrationModule;

    private ConfirmationPresenterModule confirmationPresenterModule;

    private ConfirmationFragment confirmationFragment;

    @Override
    public ConfirmationFragmentSubcomponent build() {
      if (registrationModule == null) {
        this.registrationModule = new RegistrationModule();
      }
      if (confirmationPresenterModule == null) {
        this.confirmationPresenterModule = new ConfirmationPresenterModule();
      }
      if (confirmationFragment == null) {
        throw new IllegalStateException(
            ConfirmationFragment.class.getCanonicalName() + " must be set");
      }
      return new RegistrationSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ConfirmationFragment instance) {
      this.confirmationFragment = Preconditions.checkNotNull(instance);
    }
  }

  // Despite its name, this serves PhoneRegistrationFragment. PhonePresenterModule exposes the impl
  // as RegistrationErrorView.
  private final class RegistrationFormSubcomponentImpl
      implements PhoneRegistrationFragmentSubcomponent {
    private PhonePresenterModule phonePresenterModule;

    private RegistrationModule registrationModule;

    private RegistrationFormSubcomponentImpl(RegistrationFormSubcomponentBuilder builder) {

      initialize(builder);
    }

    private void initialize(final RegistrationFormSubcomponentBuilder builder) {

      this.phonePresenterModule = builder.phonePresenterModule;

      this.registrationModule = builder.registrationModule;
    }

    @Override
    public void inject(PhoneRegistrationFragment instance) {
      injectPhoneRegistrationFragment(instance);
    }

    private AuthApi authApi() {
      return RegistrationApiFactory.provideApi(
          registrationModule, DaggerTriviaComponent.this.networkServiceProvider.get());
    }

    private RegistrationRepositoryImpl registrationRepositoryImpl() {
      return new RegistrationRepositoryImpl(
          authApi(), DaggerTriviaComponent.this.networkServiceProvider.get());
    }

    private RegistrationRepository registrationRepository() {
      return RegistrationProvidesFactory.provideItem(
          registrationModule, registrationRepositoryImpl());
    }

    /**
     * New presenter per call, from the registration repository and the shared session preferences.
     */
    private PhoneRegistrationPresenterImpl phoneRegistrationPresenterImpl() {
      return new PhoneRegistrationPresenterImpl(
          registrationRepository(), DaggerTriviaComponent.this.sessionPreferencesProvider.get());
    }

    private RegistrationErrorView phoneRegistrationPresenter() {
      return RegistrationRouterFactory.provideRouter(
          phonePresenterModule, phoneRegistrationPresenterImpl());
    }

    /**
     * A single field is filled, through RegistrationMembersInjectorB.
     */
    private PhoneRegistrationFragment injectPhoneRegistrationFragment(
        PhoneRegistrationFragment instance) {
      RegistrationMembersInjectorB.injectPresenter(
          instance, phoneRegistrationPresenter());
      return instance;
    }
  }

  // Handed out by phoneRegistrationFragmentSubcomponentBuilderProvider. It defaults
  // RegistrationModule and PhonePresenterModule and requires the seeded fragment.
  final class RegistrationFormSubcomponentBuilder
      extends PhoneRegistrationFragmentSubcomponent.Builder {
    private RegistrationModule registrationModule;

    private PhonePresenterModule phonePresenterModule;

    private PhoneRegistrationFragment phoneRegistrationFragment;

    @Override
    public PhoneRegistrationFragmentSubcomponent build() {
      if (registrationModule == null) {
        this.registrationModule = new RegistrationModule();
      }
      if (phonePresenterModule == null) {
        this.phonePresenterModule = new PhonePresenterModule();
      }
      if (phoneRegistrationFragment == null) {
        throw new IllegalStateException(
            PhoneRegistrationFragment.class.getCanonicalName() + " must be set");
      }
      return new RegistrationFormSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PhoneRegistrationFragment instance) {
      this.phoneRegistrationFragment = Preconditions.checkNotNull(instance);
    }
  }

  // Subcomponent for BattleActivity. It gives the activity a fragment dispatcher that covers all
  // fourteen fragment classes, and a ViewModelProvider.Factory from BattleModule.
  private final class BattleActivitySubcomponentImpl implements BattleActivitySubcomponent {
    private BattleModule battleModule;

    private BattleActivitySubcomponentImpl(BattleActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    private void initialize(final BattleActivitySubcomponentBuilder builder) {

      this.battleModule = builder.battleModule;
    }

    @Override
    public void inject(BattleActivity instance) {
      injectBattleActivity(instance);
    }

    /**
     * A new dispatcher around a freshly built map on each call; injectBattleActivity calls it once
     * per activity injection.
     */
    private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(
          (Map) fragmentInjectorMap(), Collections.emptyMap());
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectorMap() {
      // The capacity of 14 matches the fourteen puts. This map is repeated verbatim in the Home
      // and Registration activity subcomponents, so a fragment added to only one copy fails
      // dispatch under the other two activities. Example trace: a CashoutFragment under this
      // activity resolves CashoutFragment.class to cashoutFragmentSubcomponentBuilderProvider,
      // whose get() returns a new CashoutFragmentSubcomponentBuilder. That builder is seeded,
      // built with a default HomeModule and CashoutModule, and then injects the presenter.
      MapBuilder builder = MapBuilder.newMapBuilder(14);
      builder.put(
          PhoneRegistrationFragment.class,
          DaggerTriviaComponent.this.phoneRegistrationFragmentSubcomponentBuilderProvider);
      builder.put(
          ConfirmationFragment.class,
          DaggerTriviaComponent.this.confirmationFragmentSubcomponentBuilderProvider);
      builder.put(
          RegistrationFragment.class,
          DaggerTriviaComponent.this.registrationFragmentSubcomponentBuilderProvider);
      builder.put(
          HomeFragment.class, DaggerTriviaComponent.this.homeFragmentSubcomponentBuilderProvider);
      builder.put(
          WeeklyLeaderBoardFragment.class,
          DaggerTriviaComponent.this.weeklyLeaderBoardFragmentSubcomponentBuilderProvider);
      builder.put(
          ExtraLifeFragment.class,
          DaggerTriviaComponent.this.extraLifeFragmentSubcomponentBuilderProvider);
      builder.put(
          CashoutFragment.class,
          DaggerTriviaComponent.this.cashoutFragmentSubcomponentBuilderProvider);
      builder.put(
          SettingsFragment.class,
          DaggerTriviaComponent.this.settingsFragmentSubcomponentBuilderProvider);
      builder.put(
          GameClubFragment.class,
          DaggerTriviaComponent.this.gameClubFragmentSubcomponentBuilderProvider);
      builder.put(
          BattleHomeFragment.class,
          DaggerTriviaComponent.this.battleHomeFragmentSubcomponentBuilderProvider);
      builder.put(
          BattleFriendlyFragment.class,
          DaggerTriviaComponent.this.battleFriendlyFragmentSubcomponentBuilderProvider);
      builder.put(
          BattleDetailFragment.class,
          DaggerTriviaComponent.this.battleDetailFragmentSubcomponentBuilderProvider);
      builder.put(
          BattleSelectGameFragment.class,
          DaggerTriviaComponent.this.battleSelectGameFragmentSubcomponentBuilderProvider);
      builder.put(
          BattleLeaderBoardFragment.class,
          DaggerTriviaComponent.this.battleLeaderBoardFragmentSubcomponentBuilderProvider);
      return builder.build();
    }

    /**
     * BattleModule provides the battle view model, then wraps it in the factory. Both calls use
     * the module instance held by this subcomponent.
     */
    private ViewModelProvider.Factory viewModelFactory() {
      return BattleActivityViewModelFactory.provideViewModelFactory(
          battleModule, BattleViewModelFactory.provideBattleViewModel(battleModule));
    }

    /**
     * Sets the fragment injector before the view model factory.
     */
    private BattleActivity injectBattleActivity(BattleActivity instance) {
      BattleActivityMembersInjector.injectFragmentInjector(
          instance, dispatchingFragmentInjector());
      BattleActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  // Defaults BattleModule and requires the seeded activity.
  final class BattleActivitySubcomponentBuilder extends BattleActivitySubcomponent.Builder {
    private BattleModule battleModule;

    private BattleActivity battleActivity;

    @Override
    public BattleActivitySubcomponent build() {
      if (battleModule == null) {
        this.battleModule = new BattleModule();
      }
      if (battleActivity == null) {
        throw new IllegalStateException(BattleActivity.class.getCanonicalName() + " must be set");
      }
      return new BattleActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BattleActivity instance) {
      this.battleActivity = Preconditions.checkNotNull(instance);
    }
  }

  // Subcomponent for HomeActivity. It takes no module, so the constructor ignores its builder, and
  // it holds no state; every dependency comes from the root.
  private final class HomeActivitySubcomponentImpl implements HomeActivitySubcomponent {
    private HomeActivitySubcomponentImpl(HomeActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(
          (Map) fragmentInjectorMap(), Collections.emptyMap());
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectorMap() {
      // The same fourteen entries as the battle activity's map; keep the three copies in step.
      MapBuilder builder = MapBuilder.newMapBuilder(14);
      builder.put(
          PhoneRegistrationFragment.class,
          DaggerTriviaComponent.this.phoneRegistrationFragmentSubcomponentBuilderProvider);
      builder.put(
          ConfirmationFragment.class,
          DaggerTriviaComponent.this.confirmationFragmentSubcomponentBuilderProvider);
      builder.put(
          RegistrationFragment.class,
          DaggerTriviaComponent.this.registrationFragmentSubcomponentBuilderProvider);
      builder.put(
          HomeFragment.class, DaggerTriviaComponent.this.homeFragmentSubcomponentBuilderProvider);
      builder.put(
          WeeklyLeaderBoardFragment.class,
          DaggerTriviaComponent.this.weeklyLeaderBoardFragmentSubcomponentBuilderProvider);
      builder.put(
          ExtraLifeFragment.class,
          DaggerTriviaComponent.this.extraLifeFragmentSubcomponentBuilderProvider);
      builder.put(
          CashoutFragment.class,
          DaggerTriviaComponent.this.cashoutFragmentSubcomponentBuilderProvider);
      builder.put(
          SettingsFragment.class,
          DaggerTriviaComponent.this.settingsFragmentSubcomponentBuilderProvider);
      builder.put(
          GameClubFragment.class,
          DaggerTriviaComponent.this.gameClubFragmentSubcomponentBuilderProvider);
      builder.put(
          BattleHomeFragment.class,
          DaggerTriviaComponent.this.battleHomeFragmentSubcomponentBuilderProvider);
      builder.put(
          BattleFriendlyFragment.class,
          DaggerTriviaComponent.this.battleFriendlyFragmentSubcomponentBuilderProvider);
      builder.put(
          BattleDetailFragment.class,
          DaggerTriviaComponent.this.battleDetailFragmentSubcomponentBuilderProvider);
      builder.put(
          BattleSelectGameFragment.class,
          DaggerTriviaComponent.this.battleSelectGameFragmentSubcomponentBuilderProvider);
      builder.put(
          BattleLeaderBoardFragment.class,
          DaggerTriviaComponent.this.battleLeaderBoardFragmentSubcomponentBuilderProvider);
      return builder.build();
    }

    @Override
    public void inject(HomeActivity instance) {
      injectHomeActivity(instance);
    }

    /**
     * Sets the child fragment injector, then the shared session preferences as the user manager,
     * then the memoized FirebaseTopicSubscriber as preferences.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      HomeFragmentInjector.injectChildInjector(instance, dispatchingFragmentInjector());
      HomeFragmentInjector.injectUserManager(
          instance, DaggerTriviaComponent.this.sessionPreferencesProvider.get());
      HomeFragmentInjector.injectPreferences(
          instance, DaggerTriviaComponent.this.firebaseTopicSubscriberProvider.get());
      return instance;
    }
  }

  // Only the seeded activity is checked, because there is no module to default.
  final class HomeActivitySubcomponentBuilder extends HomeActivitySubcomponent.Builder {
    private HomeActivity homeActivity;

    @Override
    public HomeActivitySubcomponent build() {
      if (homeActivity == null) {
        throw new IllegalStateException(HomeActivity.class.getCanonicalName() + " must be set");
      }
      return new HomeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HomeActivity instance) {
      this.homeActivity = Preconditions.checkNotNull(instance);
    }
  }

  // Subcomponent for RegistrationActivity. Like the home one it is stateless, and it gives the
  // activity the shared session preferences and its own fragment dispatcher.
  private final class RegistrationActivitySubcomponentImpl
      implements RegistrationActivitySubcomponent {
    private RegistrationActivitySubcomponentImpl(RegistrationActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(
          (Map) fragmentInjectorMap(), Collections.emptyMap());
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectorMap() {
      // The third copy of the fourteen-entry fragment map.
      MapBuilder builder = MapBuilder.newMapBuilder(14);
      builder.put(
          PhoneRegistrationFragment.class,
          DaggerTriviaComponent.this.phoneRegistrationFragmentSubcomponentBuilderProvider);
      builder.put(
          ConfirmationFragment.class,
          DaggerTriviaComponent.this.confirmationFragmentSubcomponentBuilderProvider);
      builder.put(
          RegistrationFragment.class,
          DaggerTriviaComponent.this.registrationFragmentSubcomponentBuilderProvider);
      builder.put(
          HomeFragment.class, DaggerTriviaComponent.this.homeFragmentSubcomponentBuilderProvider);
      builder.put(
          WeeklyLeaderBoardFragment.class,
          DaggerTriviaComponent.this.weeklyLeaderBoardFragmentSubcomponentBuilderProvider);
      builder.put(
          ExtraLifeFragment.class,
          DaggerTriviaComponent.this.extraLifeFragmentSubcomponentBuilderProvider);
      builder.put(
          CashoutFragment.class,
          DaggerTriviaComponent.this.cashoutFragmentSubcomponentBuilderProvider);
      builder.put(
          SettingsFragment.class,
          DaggerTriviaComponent.this.settingsFragmentSubcomponentBuilderProvider);
      builder.put(
          GameClubFragment.class,
          DaggerTriviaComponent.this.gameClubFragmentSubcomponentBuilderProvider);
      builder.put(
          BattleHomeFragment.class,
          DaggerTriviaComponent.this.battleHomeFragmentSubcomponentBuilderProvider);
      builder.put(
          BattleFriendlyFragment.class,
          DaggerTriviaComponent.this.battleFriendlyFragmentSubcomponentBuilderProvider);
      builder.put(
          BattleDetailFragment.class,
          DaggerTriviaComponent.this.battleDetailFragmentSubcomponentBuilderProvider);
      builder.put(
          BattleSelectGameFragment.class,
          DaggerTriviaComponent.this.battleSelectGameFragmentSubcomponentBuilderProvider);
      builder.put(
          BattleLeaderBoardFragment.class,
          DaggerTriviaComponent.this.battleLeaderBoardFragmentSubcomponentBuilderProvider);
      return builder.build();
    }

    @Override
    public void inject(RegistrationActivity instance) {
      injectRegistrationActivity(instance);
    }

    /**
     * Injects the session preferences before the fragment injector, the reverse of the home
     * activity's order.
     */
    private RegistrationActivity injectRegistrationActivity(RegistrationActivity instance) {
      RegistrationActivityMembersInjector.injectUserSessionConfig(
          instance, DaggerTriviaComponent.this.sessionPreferencesProvider.get());
      RegistrationActivityMembersInjector.injectFragmentInjector(
          instance, dispatchingFragmentInjector());
      return instance;
    }
  }

  // Only the seeded activity is checked.
  final class RegistrationActivitySubcomponentBuilder
      extends RegistrationActivitySubcomponent.Builder {
    private RegistrationActivity registrationActivity;

    @Override
    public RegistrationActivitySubcomponent build() {
      if (registrationActivity == null) {
        throw new IllegalStateException(
            RegistrationActivity.class.getCanonicalName() + " must be set");
      }
      return new RegistrationActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RegistrationActivity instance) {
      this.registrationActivity = Preconditions.checkNotNull(instance);
    }
  }

  // Subcomponent for SplashActivity, the one dispatched activity with no fragment dispatcher. A
  // ConfigApi from SplashModule and the network service, plus the memoized UpdatePreferences, form
  // a ConfigRepository. SplashModule exposes it as the SplashRepository.
  private final class SplashActivitySubcomponentImpl implements SplashActivitySubcomponent {
    private SplashModule splashModule;

    private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    private void initialize(final SplashActivitySubcomponentBuilder builder) {

      this.splashModule = builder.splashModule;
    }

    @Override
    public void inject(SplashActivity instance) {
      injectSplashActivity(instance);
    }

    private ConfigApi configApi() {
      return SplashApiFactory.provideApi(
          splashModule, DaggerTriviaComponent.this.networkServiceProvider.get());
    }

    /**
     * New per call. The UpdatePreferences is the root's single memoized instance.
     */
    private ConfigRepository configRepository() {
      return new ConfigRepository(
          configApi(), DaggerTriviaComponent.this.updatePreferencesProvider.get());
    }

    private SplashRepository splashRepository() {
      return SplashProvidesFactory.provideItem(splashModule, configRepository());
    }

    /**
     * Injects the session preferences first, then the repository.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashMembersInjector.injectUserSessionConfig(
          instance, DaggerTriviaComponent.this.sessionPreferencesProvider.get());
      SplashMembersInjector.injectRepository(instance, splashRepository());
      return instance;
    }
  }

  // Defaults SplashModule and requires the seeded activity.
  final class SplashActivitySubcomponentBuilder extends SplashActivitySubcomponent.Builder {
    private SplashModule splashModule;

    private SplashActivity splashActivity;

    @Override
    public SplashActivitySubcomponent build() {
      if (splashModule == null) {
        this.splashModule = new SplashModule();
      }
      if (splashActivity == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashActivity instance) {
      this.splashActivity = Preconditions.checkNotNull(instance);
    }
  }

  // This subcomponent does not go through AndroidInjector. plus(TriviaModule) creates a new one around
  // the caller's TriviaModule on every call, and the caller then invokes injectInto. A null module
  // fails in initialize with a NullPointerException from Preconditions.checkNotNull.
  private final class TriviaActivitySubcomponentImpl implements TriviaActivityBinder {
    /**
     * The caller's module, kept as given. Each trivia binding below passes it to its factory.
     */
    private TriviaModule triviaModule;

    private TriviaActivitySubcomponentImpl(TriviaModule triviaModule) {
      initialize(triviaModule);
    }

    private void initialize(TriviaModule triviaModule) {
      Preconditions.checkNotNull(triviaModule);
      this.triviaModule = triviaModule;
    }

    @Override
    public void injectInto(TriviaActivity instance) {
      injectTriviaActivity(instance);
    }

    /**
     * Rebuilt on each call from the module and the shared network service. ApiTriviaRepository
     * takes it as its second argument.
     */
    private RealtimeClient realtimeClient() {
      return TriviaApiFactory.provideApi(
          triviaModule, DaggerTriviaComponent.this.networkServiceProvider.get());
    }

    /**
     * Takes the component's raw Context field, not contextProvider; both hold the same object.
     */
    private i.a.a.a.b_2 sessionLogger() {
      return TriviaContextFactory.provideContextItem(
          triviaModule,
          DaggerTriviaComponent.this.context,
          DaggerTriviaComponent.this.sessionPreferencesProvider.get());
    }

    /**
     * TriviaModule exposes the concrete presenter as the TriviaPresenterContract the activity
     * receives.
     */
    private TriviaPresenterContract triviaPresenterContract() {
      return TriviaProvidesFactory.provideItem(triviaModule, triviaPresenter());
    }

    /**
     * A second client derived from the same network service. ApiTriviaRepository takes it
     * alongside the realtime client.
     */
    private BattleEventClient battleEventClient() {
      return TriviaFeedApiFactory.provideFeedApi(
          triviaModule, DaggerTriviaComponent.this.networkServiceProvider.get());
    }

    /**
     * New presenter per call, from four inputs: the module-wrapped repository, words from the
     * module, the shared session preferences, and the value from sessionLogger.
     */
    private TriviaPresenter triviaPresenter() {
      return new TriviaPresenter(
          triviaRepository(),
          TriviaWordsFactory.provideWords(triviaModule),
          DaggerTriviaComponent.this.sessionPreferencesProvider.get(),
          sessionLogger());
    }

    private ApiTriviaRepository apiTriviaRepository() {
      return new ApiTriviaRepository(battleEventClient(), realtimeClient());
    }

    /**
     * TriviaModule exposes ApiTriviaRepository as a TriviaRepository.
     */
    private TriviaRepository triviaRepository() {
      return TriviaProvidesSecondFactory.provideItemSecond(triviaModule, apiTriviaRepository());
    }

    /**
     * GameFragmentInjector sets the game config from the session preferences before the presenter
     * is injected; the words subcomponent uses the same helper.
     */
    private TriviaActivity injectTriviaActivity(TriviaActivity instance) {
      GameFragmentInjector.injectGameConfig(
          instance, DaggerTriviaComponent.this.sessionPreferencesProvider.get());
      TriviaActivityMembersInjector.injectPresenter(instance, triviaPresenterContract());
      return instance;
    }
  }

  // Words-game subcomponent returned by injectWords. Two clients derived from the network service
  // feed WordsGameRepository, which GameModule wraps as a WordsGameService. WordGamePresenter
  // combines that service with a session from the module, the session preferences and the value
  // from sessionLogger. GameModule exposes the presenter as WordsPresenter.
  private final class WordsActivitySubcomponentImpl implements WordsActivityCallback {
    private GameModule gameModule;

    private WordsActivitySubcomponentImpl(GameModule gameModule) {
      initialize(gameModule);
    }

    /**
     * A null module throws NullPointerException from checkNotNull, so injectWords(null) fails at
     * once.
     */
    private void initialize(GameModule gameModule) {
      Preconditions.checkNotNull(gameModule);
      this.gameModule = gameModule;
    }

    @Override
    public void bindActivity(BaseWordsGameActivity instance) {
      injectBaseWordsGameActivity(instance);
    }

    /**
     * Rebuilt on each call from GameModule and the shared network service. It is the second
     * argument of WordsGameRepository.
     */
    private RealtimeClient realtimeClient() {
      return ProvideApiFactory.provideApi(
          gameModule, DaggerTriviaComponent.this.networkServiceProvider.get());
    }

    /**
     * Uses the raw Context field and the shared session preferences, as the trivia subcomponent's
     * sessionLogger does.
     */
    private i.a.a.a.b_2 sessionLogger() {
      return ProvideStoreFactory.provideSessionLogger(
          gameModule,
          DaggerTriviaComponent.this.context,
          DaggerTriviaComponent.this.sessionPreferencesProvider.get());
    }

    /**
     * Returns GameModule's WordsPresenter, wrapping a WordGamePresenter built for this call.
     */
    private WordsPresenter wordsGameView() {
      return ProvideRepositoryFactory.provideRepository(gameModule, wordGamePresenter());
    }

    /**
     * Builds the BattleChannelClient, the first argument of WordsGameRepository, from GameModule
     * and the network service.
     */
    private BattleChannelClient wordsGameApi() {
      return ProvideServiceFactory.provideService(
          gameModule, DaggerTriviaComponent.this.networkServiceProvider.get());
    }

    /**
     * New presenter per call. Its session argument comes from GameModule alone.
     */
    private WordGamePresenter wordGamePresenter() {
      return new WordGamePresenter(
          wordsGameService(),
          ProvideSessionFactory.provideSession(gameModule),
          DaggerTriviaComponent.this.sessionPreferencesProvider.get(),
          sessionLogger());
    }

    private WordsGameRepository wordsGameRepository() {
      // BattleChannelClient and RealtimeClient are built separately, but both wrap the single
      // NetworkService.
      return new WordsGameRepository(wordsGameApi(), realtimeClient());
    }

    /**
     * GameModule exposes the repository as a WordsGameService through ProvideCacheFactory.
     */
    private WordsGameService wordsGameService() {
      return ProvideCacheFactory.provideCache(gameModule, wordsGameRepository());
    }

    /**
     * Sets the game config first, then the presenter through ViewModelMembersInjector.
     */
    private BaseWordsGameActivity injectBaseWordsGameActivity(BaseWordsGameActivity instance) {
      GameFragmentInjector.injectGameConfig(
          instance, DaggerTriviaComponent.this.sessionPreferencesProvider.get());
      ViewModelMembersInjector.injectPresenter(instance, wordsGameView());
      return instance;
    }
  }

  // Builder for the root component. Only the Context can be set. AppModule and ApiProvider have no
  // setters here, so build always creates them.
  static final class TriviaComponentBuilder implements AppComponent.Builder {
    private AppModule appModule;

    private ApiProvider apiProvider;

    private Context context;

    /**
     * Private; builder() is the only way to get one.
     */
    private TriviaComponentBuilder() {}

    /**
     * Example: builder().build() without context(...) throws IllegalStateException with
     * "android.content.Context must be set". With a context, it returns a component whose
     * initialize has already run.
     */
    @Override
    public AppComponent build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (apiProvider == null) {
        this.apiProvider = new ApiProvider();
      }
      if (context == null) {
        throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
      }
      return new DaggerTriviaComponent(this);
    }

    /**
     * Rejects null with NullPointerException from checkNotNull, and returns this so build can be
     * chained.
     */
    @Override
    public TriviaComponentBuilder context(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }
  }
}
